/*
 * Base fragment that flips a clicked view in two 3D half turns and, when the flip ends, starts the
 * activity named earlier through forward(String, String). rotateSquare starts the first half,
 * SquareListener chains the second half when the ended animation's flag is 1, and any other flag
 * clears squareRunning and runs the private forward(). The launch target is read and then cleared
 * when a flip ends, so callers must set it before that happens. The fragment also builds a detail
 * dialog once its activity exists.
 */
package com.belrivan.study;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrivan.androidmetro.lib.Rotate3dAnimation;

import org.json.JSONObject;

public class BaseUi extends Fragment {
    Bundle savedInstanceState;
    private TextView tipsView = null;
    private AlertDialog detailDialog;
    private View longClickView;
    private static JSONObject appJson;
    /**
     * Set at the start of every rotation and cleared only when a non-flag-1 animation ends; while
     * it is true, new flag-1 rotations are ignored.
     */
    private boolean squareRunning = false;
    private View clickView;

    private String packageName;
    private String activityName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialog();
    }


    private void initDialog() {
        detailDialog = new AlertDialog.Builder(getActivity()).setPositiveButton("确定", null).create();
        detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideDialog(longClickView);
            }
        });
    }

    protected void hideDialog(View v) {
        // Turns the view from -30 degrees back to flat, pivoting at the middle of its width, then
        // closes the dialog.
        Rotate3dAnimation rr = new Rotate3dAnimation(-30f, 0, v.getWidth() / 2, 0, 0, true);
        rr.setAxis(0);
        rr.setDuration(500);
        rr.setFillAfter(true);// 参数true表示保持动画结束后的状态。
        v.startAnimation(rr);
        detailDialog.dismiss();
    }

    public void rotateSquare(final View iv, float degree, float toDegree, boolean flip, int flag) {
        // Only flag-1 calls are blocked, so any other flag starts at once and replaces whatever
        // animation the view is running.
        if (squareRunning && flag == 1) {
            // avoid overlap effect of click events
            return;
        }
        clickView = iv;
        squareRunning = true;
        Rotate3dAnimation rr;
        // Integer division before widening, so a width of 101 gives a pivot of 50, not 50.5.
        float dx= iv.getWidth() / 2;
        float dy=iv.getHeight() / 2;
        rr = new Rotate3dAnimation(degree, toDegree, dx, dy, 200, true);
        rr.setDuration(200);
        // flag 1: a second half rotation follows when this one ends
        rr.setFlag(flag);
        rr.setFillAfter(true);// 参数true表示保持动画结束后的状态。
        rr.setInterpolator(new AccelerateInterpolator());
        rr.setAnimationListener(new SquareListener());
        iv.startAnimation(rr);
    }

    public void rotateSquare(final View iv, float degree, float toDegree, int flag) {
        rotateSquare(iv, degree, toDegree, true, flag);
    }

    private class SquareListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Rotate3dAnimation ended = (Rotate3dAnimation) animation;
            // Flag 1 marks the first half; the second half runs from -90 to 0 with flag 2, so its
            // own end falls to the else branch. A first call from 0 to 90 is thus followed by -90
            // to 0, bringing the view back face on.
            if (ended.getFlag() == 1) {
                float dx= clickView.getWidth() / 2;
                float dy=clickView.getHeight() / 2;
                Rotate3dAnimation rotation = new Rotate3dAnimation(-90f, 0, dx, dy, 200, false);
                rotation.setDuration(200);
                rotation.setFlag(2);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new DecelerateInterpolator());
                rotation.setAnimationListener(new SquareListener());
                clickView.startAnimation(rotation);
            }
            else {
                // Cleared before launching, so a later click can start a new flip even if the
                // launch fails.
                squareRunning = false;
                forward();
            }
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public boolean isSquareRunning() {
        return squareRunning;
    }

    /**
     * Only stores the target; the activity starts once the current flip ends.
     */
    public void forward(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    private void forward() {
        // Launch errors, such as a missing activity, are swallowed, and the target is cleared
        // either way so a later flip without a new target starts nothing.
        if (packageName != null && activityName != null) {
            try {
                ComponentName cn = new ComponentName(packageName, activityName);
                try {
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    startActivity(intent);
                } catch (Exception e) {
                    // ignored
                }
            } catch (NullPointerException e) {
                // do nothing
            }
            packageName = null;
            activityName = null;
        }
    }

    protected void debugger(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }
}
