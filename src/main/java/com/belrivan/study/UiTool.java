/*
 * Shows the tools page, where each tile opens a system or companion app. Once the activity exists,
 * the page finds the tiles and attaches a ToolClickListener to each. The listener picks the target
 * by view id, calls forward and flips the tile. Two tiles also post delayed work on a Handler
 * created on the UI thread: the calendar tile changes the display density after two seconds, and
 * the AI radio tile launches its app a second time after 700 ms.
 */
package com.belrivan.study;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class UiTool extends BaseUi {
    private TextView curriculumView;
    private TextView calculatorView;
    private TextView calendarView;
    private TextView albumView;
    private TextView cameraView;
    private TextView musicView;
    /**
     * Tile that opens the desk clock app.
     */
    private TextView jzgkView;
    private TextView settingView;
    private TextView diaryView;
    /**
     * Opens the same gallery activity as albumView.
     */
    private TextView playerView;
    private TextView aiRadioView;

    private TextView dictionaryView;
    private TextView unitConversionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up once the activity exists.
        return inflater.inflate(R.layout.ui_tool, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before bindEvent, which sets listeners on the fields that initView
        // fills.
        initView();
        bindEvent();
    }

    /**
     * Looks up all thirteen tiles by id; a missing id would leave its field null and make
     * bindEvent fail.
     */
    private void initView() {
        View view = getView();
        curriculumView = view.findViewById(R.id.tl_curriculum);
        calculatorView = view.findViewById(R.id.tl_calculator);
        calendarView = view.findViewById(R.id.tl_calendar);
        albumView = view.findViewById(R.id.tl_album);
        cameraView = view.findViewById(R.id.tl_camera);
        musicView = view.findViewById(R.id.tl_music);
        jzgkView=view.findViewById(R.id.tl_jzgk);
        settingView = view.findViewById(R.id.tl_setting);
        diaryView = view.findViewById(R.id.tl_diary);
        playerView = view.findViewById(R.id.tl_player);
        aiRadioView = view.findViewById(R.id.tl_ai);
        dictionaryView = view.findViewById(R.id.tl_dictionary);
        unitConversionView = view.findViewById(R.id.tl_unit_conversion);
    }

    /**
     * Each tile gets its own listener instance; the listener keeps no state, so the order of these
     * calls makes no difference.
     */
    private void bindEvent() {
        curriculumView.setOnClickListener(new ToolClickListener());
        calculatorView.setOnClickListener(new ToolClickListener());
        calendarView.setOnClickListener(new ToolClickListener());
        albumView.setOnClickListener(new ToolClickListener());
        cameraView.setOnClickListener(new ToolClickListener());
        musicView.setOnClickListener(new ToolClickListener());
        settingView.setOnClickListener(new ToolClickListener());
        diaryView.setOnClickListener(new ToolClickListener());
        playerView.setOnClickListener(new ToolClickListener());
        aiRadioView.setOnClickListener(new ToolClickListener());
        dictionaryView.setOnClickListener(new ToolClickListener());
        unitConversionView.setOnClickListener(new ToolClickListener());
        jzgkView.setOnClickListener(new ToolClickListener());
    }

    /**
     * The clicked view is final so that the delayed runnables can still reach its context when
     * they run.
     */
    private class ToolClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // A tap while a flip runs is ignored, so that flip still opens its own tile's app.
            if (isSquareRunning())
                return;
            // The view id alone picks the target, and several ids share a package, such as the two
            // gallery tiles.
            switch (v.getId()) {
                case R.id.tl_curriculum:
                    forward("com.belrivan.straschedule", "com.belrivan.straschedule.MainActivity");
                    break;
                case R.id.tl_calculator:
                    forward("com.android.calculator2", "com.android.calculator2.Calculator");
                    break;
                case R.id.tl_calendar:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.CALENDARActivity");
                    // Two seconds after forwarding, changeDensity sets medium density. A reflection
                    // failure is rethrown unchecked inside the Handler callback, outside this
                    // listener, so nothing here catches it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // Each of the four checked exceptions changeDensity declares is
                                // wrapped in a RuntimeException.
                                MainActivity.changeDensity(DisplayMetrics.DENSITY_MEDIUM);
                            } catch (ClassNotFoundException e) {
                                throw new RuntimeException(e);
                            } catch (NoSuchMethodException e) {
                                throw new RuntimeException(e);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e);
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            }

                        }
                    }, 2000);
                    break;
                case R.id.tl_album:
                    // Album and player both open this gallery activity.
                    forward("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
                    break;
                case R.id.tl_camera:
                    forward("com.mediatek.camera", "com.android.camera.CameraActivity");
                    break;
                // 时钟
                case R.id.tl_jzgk:
                    forward("com.android.deskclock", "com.android.deskclock.DeskClock");
                    break;

                case R.id.tl_music:
                    forward("com.android.music", "com.android.music.MusicBrowserActivity");
                    break;
                case R.id.tl_setting:
                    forward("com.android.settings", "com.android.settings.Settings");
                    break;
                case R.id.tl_diary:
                    forward("com.belrivan.stradiary", "com.belrivan.stradiary.DiaryList");
                    break;
                case R.id.tl_player:
                    forward("com.android.gallery3d", "com.android.gallery3d.app.Gallery");
                    break;
                case R.id.tl_ai:
                    forward("com.gongjin.cradio", "com.gongjin.cradio.MainActivity");
                    // After 700 ms the app is started again from its launch intent. If the package
                    // is not installed, only a toast is shown. Nothing runs once the page has left
                    // its activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            // getActivity() is non-null here because isAdded() was checked just
                            // above.
                            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.gongjin.cradio");
                            if (launchIntent != null) {
                                startActivity(launchIntent);
                            } else {
                                // The toast says the third-party app is not installed; it uses the
                                // tapped view's context, which the runnable keeps reachable.
                                Toast.makeText(v.getContext(), "第三方应用未安装！", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }, 700);

                    break;
                case R.id.tl_dictionary:
                    // Dictionary and unit conversion each open the MainActivity of their own
                    // package.
                    forward("com.belrivan.scdictionary", "com.belrivan.scdictionary.MainActivity");
                    break;
                case R.id.tl_unit_conversion:
                     forward("com.belrivan.straconvert", "com.belrivan.straconvert.MainActivity");
                    break;
            }
            // Runs for every click past the check above, including ids not handled above.
            rotateSquare(v,0f,90f,1);

        }

    }
}
