/*
 * Shows a page of app tiles that stay locked until a password is entered. Once the activity
 * exists, the page finds the tiles and gives each a ToolClickListener. It then builds the password
 * dialog and seeds a stored password sequence in SharedPreferences if that value is missing or
 * short. The lock key either shows the dialog or relocks at once. A correct entry sets ispasswd,
 * which ToolClickListener checks before it launches a tile's app. In this class, getflag and
 * saveflag read and write the sequence, and both reach it through the fragment's view, so they
 * work only while that view exists.
 */
package com.belrivan.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class UiNet extends BaseUi {
    /**
     * Written whenever the stored value has fewer than six characters. Its 36 characters form six
     * windows, so a run of next-password entries can advance through it five times before the
     * fixed fallback becomes the second accepted value.
     */
    private static final String SEED = "6scdz85scdz74scdz63scdz52scdz41scdz3";
    private TextView zybView;
    private TextView wpsView;
    private TextView lyqView;
    private TextView wjglView;
    private TextView baidumapView;
    private TextView txyptView;
    private TextView hdpliveView;
    private TextView dingdingView;
    private TextView weixinView;
    private TextView jzgView;
    private TextView pianoView;
    private TextView qqView;
    private TextView qqmusicView;
    private TextView keyView;
    private TextView keyIconView;
    private AlertDialog alertDialog;
    /**
     * Lock state for the tiles. It starts false, so each new instance of the page opens locked,
     * and only a correct dialog entry sets it true.
     */
    public Boolean ispasswd = false;
    /**
     * Holds the stored sequence read at the latest submit; it is reread on every submit, so it
     * carries nothing from one entry to the next.
     */
    private String okWord;
    /**
     * Set through setParentActivity. The delayed launch for the mt_ypt tile takes its
     * PackageManager from here; if it was never set, the exception this causes is caught in that
     * runnable.
     */
    Activity mActivity;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uinet, container, false);
        sharedPreferences = AppUtil.getSharedPreferences(view.getContext());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initView fills the view fields that bindEvent, initDialog and the key
        // setup below all use, and alertDialog must exist before the key listener can show it.
        initView();
        bindEvent();
        initDialog();

        // The icon follows ispasswd: keyoff while the tiles are unlocked, keyon while they are
        // locked.
        if(ispasswd)
            keyIconView.setBackgroundResource(R.drawable.keyoff);
        else {
            keyIconView.setBackgroundResource(R.drawable.keyon);
        }
        // While locked, a tap only opens the dialog and leaves the state change to its submit
        // button; while unlocked, it relocks without asking. In both cases the key icon flips.
        keyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ispasswd == false) {
                    alertDialog.show();
                } else {
                    ispasswd = false;
                    keyIconView.setBackgroundResource(R.drawable.keyon);
                }

                rotateSquare(keyIconView, 0, 90, 1);
            }
        });

        // Seed the password sequence on first run
        if (getflag().length() < 6){
            // An empty value, which getflag returns when nothing is stored, counts as short and is
            // replaced here, so submit always finds at least six characters after first run.
            saveflag(SEED);
        }
    }

    /**
     * Returns this so the call can be chained where the page is created.
     */
    public UiNet setParentActivity(Activity activity) {
        mActivity = activity;
        return this;
    }
    /**
     * Needs getView(), so it can run only after onCreateView has returned the layout.
     */
    private void initView() {
        View view = getView();
        zybView = view.findViewById(R.id.mt_zyb);
        wpsView = view.findViewById(R.id.mt_wps);
        lyqView = view.findViewById(R.id.mt_lyq);
        wjglView = view.findViewById(R.id.mt_wjgl);
        baidumapView = view.findViewById(R.id.mt_baidumap);
        txyptView = view.findViewById(R.id.mt_ypt);
        dingdingView = view.findViewById(R.id.mt_dingding);
        hdpliveView = view.findViewById(R.id.net_dszb);
        keyIconView = view.findViewById(R.id.mt_key0);
        keyView = view.findViewById(R.id.mt_key);
        weixinView = view.findViewById(R.id.net_wx);
        qqView = view.findViewById(R.id.net_qq);
        qqmusicView = view.findViewById(R.id.net_qqmusic);
        jzgView = view.findViewById(R.id.net_jzg);
        pianoView = view.findViewById(R.id.net_xgq);


    }

    /**
     * Each tile gets its own ToolClickListener, which tells tiles apart by view id; keyView is
     * left out because onActivityCreated gives it a separate listener.
     */
    private void bindEvent() {
        zybView.setOnClickListener(new ToolClickListener());
        wpsView.setOnClickListener(new ToolClickListener());
        lyqView.setOnClickListener(new ToolClickListener());
        wjglView.setOnClickListener(new ToolClickListener());
        baidumapView.setOnClickListener(new ToolClickListener());
        txyptView.setOnClickListener(new ToolClickListener());
        dingdingView.setOnClickListener(new ToolClickListener());
        hdpliveView.setOnClickListener(new ToolClickListener());
        weixinView.setOnClickListener(new ToolClickListener());
        jzgView.setOnClickListener(new ToolClickListener());
        pianoView.setOnClickListener(new ToolClickListener());
        qqView.setOnClickListener(new ToolClickListener());
        qqmusicView.setOnClickListener(new ToolClickListener());

    }

    /**
     * The stored sequence is read in six-character windows. For an 18-character value, characters
     * 0–5 and 6–11 are both accepted. Entering 6–11 saves the 12 characters from index 6 on, so
     * that window becomes the current one. With six or fewer characters stored, the second
     * accepted value is the fixed fallback, and entering it starts the sequence again from SEED.
     */
    public void initDialog() {

        View dlgview = this.getLayoutInflater().inflate(R.layout.dialogview, null, false);
        final TextView passwordView = dlgview.findViewById(R.id.dlg_password);
        ImageButton closeView = dlgview.findViewById(R.id.close);

        // Built once and reused for every show, so the password field keeps its text between shows
        // unless it is cleared by hand, as submit does.
        alertDialog = new AlertDialog.Builder(dlgview.getContext(), AlertDialog.THEME_HOLO_LIGHT).setView(dlgview).create();

        TextView submitView = dlgview.findViewById(R.id.dlg_submit);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing only dismisses; ispasswd and the stored sequence stay as they were.
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordView.getText().toString();
                okWord = UiNet.this.getflag();
                String currentPassword = okWord.substring(0, 6);
                String nextPassword;
                // With the 36-character SEED stored, currentPassword is characters 0–5 and
                // nextPassword 6–11; entering the latter saves the last 30 characters, so the next
                // submit accepts the old 6–11 and 12–17.
                if (okWord.length() > 6) {
                    // next password: the six characters after the current one
                    nextPassword = okWord.substring(6, 12);
                } else nextPassword = "szstra";
                // Entering the current window unlocks without touching storage, so it stays valid
                // until the next window is entered.
                if (password.equals(currentPassword) || password.equals(nextPassword)) {

                    // the next password was used, so drop the current one
                    if (!password.equals(currentPassword)) {
                        String rest = okWord.substring(6);
                        // When exactly six characters are stored, rest is empty and SEED is
                        // written back: after five advances from SEED only its last window
                        // remains, and entering the fallback restarts at its first window.
                        saveflag(rest.length() < 6 ? SEED : rest);
                    }

                    // Success closes the dialog, clears the entry for the next show and unlocks
                    // the tiles.
                    alertDialog.dismiss();
                    passwordView.setText("");
                    ispasswd = true;
                    keyIconView.setBackgroundResource(R.drawable.keyoff);


                } else {
                    // A wrong entry relocks the page even if it was already locked and shows a
                    // toast saying the password is wrong; storage is left unchanged.
                    passwordView.setText("");
                    ispasswd = false;
                    alertDialog.dismiss();
                    keyIconView.setBackgroundResource(R.drawable.keyon);
                    Toast.makeText(v.getContext(), "密码错误", Toast.LENGTH_SHORT).show();

                }


            }
        });

    }

    /**
     * Overwrites the sequence under key flagtage in the private launchertag preferences; commit
     * writes synchronously, so the next getflag already sees the new value.
     */
    private void saveflag(String password) {

        Context context = getView().getContext();
        SharedPreferences launchertag = context.getSharedPreferences("launchertag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = launchertag.edit();
        editor.putString("flagtage", password); // 修改值
        editor.commit();
    }

    /**
     * Returns an empty string when nothing has been saved yet.
     */
    private String getflag() {
        Context context = getView().getContext();
        SharedPreferences launchertag = context.getSharedPreferences("launchertag", Context.MODE_PRIVATE);
        return launchertag.getString("flagtage", "");
    }

    /**
     * Sends model as the extra "model" with an intent for action. Any failure to start, such as no
     * matching activity, is swallowed, so the tap does nothing.
     */
    private void forward_jxw_more(String action, String model) {
        try {
            Intent intent = new Intent(action);
            intent.putExtra("model",model);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Launches a tile's app only while ispasswd is true; otherwise it shows a toast asking the
     * user to tap the lock mark in the upper right corner to unlock.
     */
    private class ToolClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
           if(ispasswd){
            // A tap while a flip runs is ignored, so that flip still opens its own tile's app.
            if (isSquareRunning())
                return;
            // Most tiles pass a package and activity to forward. net_wx and net_qq instead start
            // whatever activity handles the com.studyhelper.APK_TRANSFER action, each with its own
            // model extra.
            switch (v.getId()) {
                case R.id.mt_zyb:
                    forward("com.baidu.homework", "com.baidu.homework.activity.init.InitActivity");
                    break;
                case R.id.mt_wps:
                    forward("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity");
                    break;
                case R.id.mt_lyq:
                    forward("com.belrivan.straweb", "com.belrivan.straweb.MainActivity");
                    break;
                case R.id.mt_wjgl:
                    forward("com.mediatek.filemanager", "com.mediatek.filemanager.FileManagerOperationActivity");
                    break;
                case R.id.mt_baidumap:
                    forward("com.baidu.BaiduMap", "com.baidu.baidumaps.WelcomeScreen");
                    break;
                case R.id.mt_ypt:
                    // This tile launches com.tencent.qqmusic after one second instead of using
                    // forward. getLaunchIntentForPackage returns null for a package that is not
                    // installed, and any exception thrown while starting is caught and printed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PackageManager packageManager = mActivity.getPackageManager();
                                UiNet.this.startActivity(packageManager.getLaunchIntentForPackage("com.tencent.qqmusic"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                    break;
                case R.id.mt_dingding:
                    forward("com.alibaba.android.rimet", "com.alibaba.android.rimet.biz.LaunchHomeActivity");
                    break;
                case R.id.net_dszb:
                    forward("com.live.zd", "com.vst.live.LauncherActivity");
                    break;
                case R.id.net_wx:
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "yRpDJ+7dNmf55uscC+cwDyuXdKdoKufc");
                    break;
                case R.id.net_qq:
                    forward_jxw_more("com.studyhelper.APK_TRANSFER","7meacMQTgTOvrQvKR+7EGw==");
                    break;

                case R.id.net_jzg:
                    forward("com.belrivan.myapplication", "com.belrivan.myapplication.MainActivity");
                    break;

                case R.id.net_xgq:
                    forward("com.belrivan.iparkpiano", "com.belrivan.strapiano.MainActivity");
                    break;
                case R.id.net_qqmusic:
                    forward("com.android.launcher3", "com.android.launcher5.MainActivity");
                    break;

            }

                // Runs for every unlocked click past the running check, including ids the switch
                // does not list, since it has no default.
                rotateSquare(v, 0f, 90f, 1);
        }else {
                Toast.makeText(v.getContext(),"请点击右上角锁标记解锁！",Toast.LENGTH_SHORT).show();
           }

            }
    }

}
