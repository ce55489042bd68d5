/*
 * Shows a screen of fifteen subject text views, and tapping any one of them opens its own
 * activity. onCreateView inflates the layout. onActivityCreated then looks up the views into
 * fields and attaches a click listener to each, in that order, because bindEvent reads the fields
 * that initView fills. On a click, the listener maps the view's id to one activity class, starts
 * it through forward, and then calls rotateSquare on the tapped view.
 */
package com.belrivan.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.fudao1.ChuZhongZuoWenActivity;
import com.belrivan.fudao1.DiLiActivity;
import com.belrivan.fudao1.FaLvActivity;
import com.belrivan.fudao1.GaoZhongZuoWenActivity;
import com.belrivan.fudao1.HuaXueActivity;
import com.belrivan.fudao1.LiShiActivity;
import com.belrivan.fudao1.SheHuiKeXueActivity;
import com.belrivan.fudao1.ShengWuActivity;
import com.belrivan.fudao1.ShuXueActivity;
import com.belrivan.fudao1.WuLiActivity;
import com.belrivan.fudao1.XiaoXueZuoWenActivity;
import com.belrivan.fudao1.XinXiActivity;
import com.belrivan.fudao1.YingYuActivity;
import com.belrivan.fudao1.YuWenActivity;
import com.belrivan.fudao1.ZhengZhiActivity;

public class UiTutor extends BaseUi {
	
	private TextView examPaperView;

	private TextView chineseView;

	private TextView mathView;

	private TextView historyView;

	private TextView geographyView;

	private TextView socialScienceView;

	private TextView lawView;

	private TextView physicsView;

	private TextView chemistryView;

	private TextView biologyView;

	private TextView politicsView;

	private TextView primaryWritingView;

	private TextView secondaryWritingView;

	private TextView seniorWritingView;

	private TextView englishView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false returns the inflated view without attaching it to the container, because
		// the caller adds the returned view itself.
		return inflater.inflate(R.layout.ui_tutor, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before bindEvent, or setOnClickListener would be called on null fields
		// and throw a NullPointerException.
		initView();
		bindEvent();
	}

	private void initView() {
		// getView returns the view that onCreateView produced, which already exists when
		// onActivityCreated runs; calling initView before onCreateView would get null here.
		View view = getView();
		examPaperView = view.findViewById(R.id.tutor_exam_paper);
		chineseView = view.findViewById(R.id.tutor_chinese);
		mathView = view.findViewById(R.id.tutor_math);
		historyView = view.findViewById(R.id.tutor_history);
		geographyView = view.findViewById(R.id.tutor_geography);
		socialScienceView = view
				.findViewById(R.id.tutor_social_science);
		lawView = view.findViewById(R.id.tutor_law);
		physicsView = view.findViewById(R.id.tutor_physics);
		chemistryView = view.findViewById(R.id.tutor_chemistry);
		// The biology field is looked up by the id tutor_biography, and the click switch matches
		// the same id, so a rename must change both places.
		biologyView = view.findViewById(R.id.tutor_biography);
		politicsView = view.findViewById(R.id.tutor_politics);
		primaryWritingView = view
				.findViewById(R.id.tutor_little_writing);
		secondaryWritingView = view
				.findViewById(R.id.tutor_secondary_writing);
		seniorWritingView = view
				.findViewById(R.id.tutor_senior_writing);
		englishView = view.findViewById(R.id.tutor_english);
	}

	private void bindEvent() {
		// Each view gets a fresh listener instance, but the listener keeps no state and chooses
		// only by view id, so one shared instance would behave the same.
		examPaperView.setOnClickListener(new TutorClickListener());
		chineseView.setOnClickListener(new TutorClickListener());
		mathView.setOnClickListener(new TutorClickListener());
		historyView.setOnClickListener(new TutorClickListener());
		geographyView.setOnClickListener(new TutorClickListener());
		socialScienceView.setOnClickListener(new TutorClickListener());
		lawView.setOnClickListener(new TutorClickListener());
		physicsView.setOnClickListener(new TutorClickListener());
		chemistryView.setOnClickListener(new TutorClickListener());
		biologyView.setOnClickListener(new TutorClickListener());
		politicsView.setOnClickListener(new TutorClickListener());
		primaryWritingView.setOnClickListener(new TutorClickListener());
		secondaryWritingView.setOnClickListener(new TutorClickListener());
		seniorWritingView.setOnClickListener(new TutorClickListener());
		englishView.setOnClickListener(new TutorClickListener());
	}

	// Only the activity class is used to launch; package and class names are ignored.
	private void forward(String packageName, String className, Class zClass) {
		try {
			// Starts an explicit intent for zClass from this screen's context. Any exception
			// thrown by startActivity, such as for an activity not declared in the manifest, is
			// caught and dropped, so the tap then only triggers the rotation.
			startActivity(new Intent(getContext(), zClass));
		} catch (Exception e) {
		}
	}

	private class TutorClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Matches the clicked view's id against the fifteen ids bound in bindEvent. An id with
			// no case starts nothing but still reaches the rotation after the switch.
			switch (v.getId()) {
			// Example: a tap on the view with id tutor_exam_paper opens XinXiActivity; the two
			// strings passed alongside play no part in the launch.
			case R.id.tutor_exam_paper:
				forward("com.belrivan.fudao", "com.belrivan.fudao.XinXiActivity",
						XinXiActivity.class);
				break;
			case R.id.tutor_chinese:
				forward("com.belrivan.fudao", "com.belrivan.fudao.YuWenActivity",
						YuWenActivity.class);
				break;
			case R.id.tutor_math:
				forward("com.belrivan.fudao", "com.belrivan.fudao.ShuXueActivity",
						ShuXueActivity.class);
				break;
			case R.id.tutor_history:
				forward("com.belrivan.fudao", "com.belrivan.fudao.LiShiActivity",
						LiShiActivity.class);
				break;
			case R.id.tutor_geography:
				forward("com.belrivan.fudao", "com.belrivan.fudao.DiLiActivity",
						DiLiActivity.class);
				break;
			case R.id.tutor_social_science:
				forward("com.belrivan.fudao", "com.belrivan.fudao.SheHuiKeXueActivity",
						SheHuiKeXueActivity.class);
				break;
			case R.id.tutor_law:
				forward("com.belrivan.fudao", "com.belrivan.fudao.FaLvActivity",
						FaLvActivity.class);
				break;
			case R.id.tutor_physics:
				forward("com.belrivan.fudao", "com.belrivan.fudao.WuLiActivity",
						WuLiActivity.class);
				break;
			case R.id.tutor_chemistry:
				forward("com.belrivan.fudao", "com.belrivan.fudao.HuaXueActivity",
						HuaXueActivity.class);
				break;
			case R.id.tutor_biography:
				forward("com.belrivan.fudao", "com.belrivan.fudao.ShengWuActivity",
						ShengWuActivity.class);
				break;
			case R.id.tutor_politics:
				forward("com.belrivan.fudao", "com.belrivan.fudao.ZhengZhiActivity",
						ZhengZhiActivity.class);
				break;
			case R.id.tutor_little_writing:
				forward("com.belrivan.fudao", "com.belrivan.fudao.XiaoXueZuoWenActivity", 
						XiaoXueZuoWenActivity.class);
				break;
			case R.id.tutor_secondary_writing:
				forward("com.belrivan.fudao", "com.belrivan.fudao.ChuZhongZuoWenActivity", 
						ChuZhongZuoWenActivity.class);
				break;
			case R.id.tutor_senior_writing:
				forward("com.belrivan.fudao", "com.belrivan.fudao.GaoZhongZuoWenActivity", 
						GaoZhongZuoWenActivity.class);
				break;
			case R.id.tutor_english:
				forward("com.belrivan.fudao", "com.belrivan.fudao.YingYuActivity",
						YingYuActivity.class);
				break;
			}
			// Runs after the switch on every click, whether or not an activity was started, and
			// passes the tapped view with the arguments 0, 90 and 1.
			rotateSquare(v, 0, 90, 1);
		}
	}
}
