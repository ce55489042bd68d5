/*
 * Shows the study page as a grid of tiles. Once the activity exists, the page looks the tiles up
 * and gives each a StudyClickListener. The listener picks the target by view id, calls forward and
 * then flips the tapped tile with rotateSquare. The listener has no lock check, so every tile
 * works as soon as the page is shown.
 */
package com.belrivan.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Study page. Each tile opens a fixed package and activity pair through forward, mostly activities
 * of com.belrivan.CallJxw.
 */
public class UiStudy extends BaseUi {

    // 数据同步
    private TextView syncTextbookView;//数据同步教材
    private TextView textbookywView; //教材-语文
    private TextView textbooksxView; //教材-数学
    private TextView textbookyyView; //教材-英语
    private TextView textbookwlView; //教材-物理
    private TextView textbookhxView; //教材-化学
    private TextView textbookzzView; //教材-政治
    private TextView textbookdlView; //教材-地理
    private TextView textbookswView; //教材-生物
    private TextView textbookkxView; //教材-科学
    private TextView textbooklsView; //教材-历史
    /**
     * Tile bound to the VIDEOActivity screen.
     */
    private TextView videoTeachingView;
    /**
     * Tile bound to the READActivity screen.
     */
    private TextView readingPenView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the tiles are looked up later in onActivityCreated, once
        // getView() can return it.
        return inflater.inflate(R.layout.ui_study, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because bindEvent sets listeners on the fields it fills; in the
        // other order those fields would still be null.
        initView();
        bindEvent();
    }

    /**
     * Looks up all thirteen tiles by id. An id missing from ui_study would leave its field null,
     * and bindEvent would then fail on it.
     */
    private void initView() {
        View view = getView();
        videoTeachingView = view.findViewById(R.id.study_video_teaching);
        readingPenView = view.findViewById(R.id.study_reading_pen);

        syncTextbookView=view.findViewById(R.id.study_sc_sync_textbook);
        textbookywView=view.findViewById(R.id.study_sync_textbook_yw);
        textbooksxView=view.findViewById(R.id.study_sync_textbook_sx);
        textbookyyView=view.findViewById(R.id.study_sync_textbook_yy);
        textbookwlView=view.findViewById(R.id.study_sync_textbook_wl);
        textbookhxView=view.findViewById(R.id.study_sync_textbook_hx);
        textbookzzView=view.findViewById(R.id.study_sync_textbook_zz);
        textbookdlView=view.findViewById(R.id.study_sync_textbook_dl);
        textbookswView=view.findViewById(R.id.study_sync_textbook_sw);
        textbookkxView=view.findViewById(R.id.study_sync_textbook_kx);
        textbooklsView=view.findViewById(R.id.study_sync_textbook_ls);
    }

    /**
     * A new listener per tile; the listener keeps no state, so one shared instance would behave
     * the same.
     */
    private void bindEvent() {
        videoTeachingView.setOnClickListener(new StudyClickListener());
        syncTextbookView.setOnClickListener(new StudyClickListener());
        readingPenView.setOnClickListener(new StudyClickListener());
        textbookywView.setOnClickListener(new StudyClickListener());
        textbooksxView.setOnClickListener(new StudyClickListener());
        textbookyyView.setOnClickListener(new StudyClickListener());
        textbookwlView.setOnClickListener(new StudyClickListener());
        textbookhxView.setOnClickListener(new StudyClickListener());
        textbookzzView.setOnClickListener(new StudyClickListener());
        textbookdlView.setOnClickListener(new StudyClickListener());
        textbookswView.setOnClickListener(new StudyClickListener());
        textbookkxView.setOnClickListener(new StudyClickListener());
        textbooklsView.setOnClickListener(new StudyClickListener());
    }

    /**
     * Maps each tile id to a package and activity name and hands both to forward before the flip.
     */
    private class StudyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A tap while a flip runs is ignored, so that flip still opens its own tile's app.
            if (isSquareRunning())
                return;
            switch (v.getId()) {
                case R.id.study_video_teaching:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.VIDEOActivity");
                    break;
                case R.id.study_sc_sync_textbook:
                    // The one tile here whose target lies outside com.belrivan.CallJxw.
                    forward("com.belrivan.tongbujiaocai", "com.belrivan.tongbujiaocai.MainActivity");
                    break;
                // Each subject tile opens the SYNC_RESAcxtivity_ screen whose suffix matches its
                // own id; for example study_sync_textbook_sx opens SYNC_RESAcxtivity_sx.
                case R.id.study_sync_textbook_yw:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_yw");
                    break;
                case R.id.study_sync_textbook_sx:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_sx");
                    break;
                case R.id.study_sync_textbook_yy:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_yy");
                    break;
                case R.id.study_sync_textbook_wl:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_wl");
                    break;
                case R.id.study_sync_textbook_hx:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_hx");
                    break;
                case R.id.study_sync_textbook_zz:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_zz");
                    break;
                case R.id.study_sync_textbook_dl:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_dl");
                    break;
                case R.id.study_sync_textbook_sw:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_sw");
                    break;
                case R.id.study_sync_textbook_kx:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_kx");
                    break;
                case R.id.study_sync_textbook_ls:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_ls");
                    break;
                case R.id.study_reading_pen:
                    forward("com.belrivan.CallJxw", "com.belrivan.CallJxw.READActivity");
                    break;
            }
            // Runs for every click past the check above, including an id not listed, which only
            // rotates.
            rotateSquare(v,0f,90f,1);
        }
    }

}
