/*
 * Shows a grid of fifteen subject tiles inflated from ui_class and routes each tap to a screen.
 * onActivityCreated first looks up the tiles and then binds a click listener to each one. The
 * listener reads the tapped view's id and picks a launch path: the three-argument forward declared
 * here, a two-argument forward, or forward_jxw_more. After that it starts the rotation on the
 * tapped tile. The launch helpers declared in this class catch their own exceptions, so a failed
 * start does not stop the rotation.
 */
package com.belrivan.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.fudao1.ChangJingDuiHuaActivity;
import com.belrivan.fudao1.XieZuoJiQiaoActivity;
import com.belrivan.fudao1.YingYongWenTiActivity;
import com.belrivan.fudao1.YingYu900Activity;
import com.belrivan.fudao1.YingYuTingLiActivity;
import com.belrivan.fudao1.YueDuXunLianActivity;

/**
 * Subject menu screen: each of the fifteen tiles opens its own lesson screen when tapped, and
 * every tap outside a running flip also plays the tile's rotation.
 */
public class UiClass extends BaseUi
{

	/**
	 * Filled once by initView. Several names differ from their layout ids (readingTrainingView is
	 * class_drawing, english900View is class_periodic_table), and onClick dispatches on the id, so
	 * the id decides what a tile opens.
	 */
	private TextView physicsView, chemistryView, biologyView,
			applyStyleView, classicalCnView, writingSkillView,
			oralTrainingView, english900View, enListeningView,
			classtalkView, drumView, soundMarkView, readingTrainingView,
			writingCnView, spellingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself; passing true would give the view a parent twice.
		return inflater.inflate(R.layout.ui_class, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// By this point onCreateView has returned, so getView() inside initView yields the
		// inflated layout.
		super.onActivityCreated(savedInstanceState);
		initView();
		// Must follow initView, because it dereferences every field that initView fills.
		bindEvent();
	}

	private void initView()
	{
		// If the layout lacks one of these ids, findViewById returns null and the matching
		// setOnClickListener call in bindEvent throws.
		View root = getView();
		physicsView = root.findViewById(R.id.class_PHYSICAL);
		chemistryView = root.findViewById(R.id.class_CHEMISTRY);
		biologyView = root.findViewById(R.id.class_biography);
		applyStyleView = root.findViewById(R.id.class_apply_style);
		classicalCnView = root.findViewById(R.id.class_classical_cn);
		writingSkillView = root.findViewById(R.id.class_writing_skill);
		writingCnView = root.findViewById(R.id.class_writing_cn);
		classtalkView = root.findViewById(R.id.class_talk);
		drumView = root.findViewById(R.id.class_drum);
		soundMarkView = root.findViewById(R.id.claas_soundmark);
		enListeningView = root.findViewById(R.id.class_en_listening);
		readingTrainingView = root.findViewById(R.id.class_drawing);
		spellingView = root.findViewById(R.id.class_spelling);
		oralTrainingView = root.findViewById(R.id.class_children_liter);
		english900View = root
				.findViewById(R.id.class_periodic_table);
	}

	private void bindEvent()
	{
		// Each tile gets its own listener instance; the listener holds no state, so one shared
		// instance would behave the same.
		physicsView.setOnClickListener(new ClassClickListener());
		chemistryView.setOnClickListener(new ClassClickListener());
		biologyView.setOnClickListener(new ClassClickListener());
		classtalkView.setOnClickListener(new ClassClickListener());
		drumView.setOnClickListener(new ClassClickListener());
		applyStyleView.setOnClickListener(new ClassClickListener());

		enListeningView.setOnClickListener(new ClassClickListener());
		readingTrainingView.setOnClickListener(new ClassClickListener());
		writingCnView.setOnClickListener(new ClassClickListener());

		soundMarkView.setOnClickListener(new ClassClickListener());
		spellingView.setOnClickListener(new ClassClickListener());
		classicalCnView.setOnClickListener(new ClassClickListener());

		writingSkillView.setOnClickListener(new ClassClickListener());
		oralTrainingView.setOnClickListener(new ClassClickListener());
		english900View.setOnClickListener(new ClassClickListener());
	}

	private void gotoApp(String appName)
	{
		// Builds an implicit intent whose action is appName. NEW_TASK allows the start outside an
		// existing activity task, and CLEAR_TOP drops any activities above an existing instance of
		// the target in its task.
		Intent intent = new Intent(appName);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	// Package and activity names are unused; the bundled class is started directly.
	private void forward(String subPackage, String subActivity, Class clzz)
	{
		try
		{
			// Explicit intent to a class in this app. Any exception from startActivity is dropped,
			// so onClick still goes on to the rotation.
			startActivity(new Intent(getContext(), clzz));
		} catch (Exception e)
		{
		}
	}

	private void forward_jxw_more(String action, String model)
	{
		try
		{
			// Resolved by action alone, with model passed unchanged as the "model" extra. If no
			// activity handles the action, the exception is swallowed.
			Intent intent = new Intent(action);
			intent.putExtra("model", model);
			startActivity(intent);
		} catch (Exception e)
		{
		}
	}

	private class ClassClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// A tap while a flip runs is ignored, so that flip still opens its own tile's app.
			if (isSquareRunning())
				return;

			// Matches on layout ids, not field names. An id without a case falls to default, and
			// then only the rotation runs.
			switch (v.getId())
			{

			case R.id.class_PHYSICAL:
				// Calls the two-argument forward, not the three-argument one declared in this
				// class.
				forward("com.belrivan.CallJxw",
						"com.belrivan.CallJxw.PHYSICALActivity");
				break;

			case R.id.class_CHEMISTRY:
				forward("com.belrivan.CallJxw",
						"com.belrivan.CallJxw.CHEMISTRYActivity");
				break;

			case R.id.class_biography:
				forward("com.belrivan.CallJxw",
						"com.belrivan.CallJxw.BIOLOGICALActivity");
				break;

			case R.id.class_apply_style:
				// Three-argument form: only the class argument counts, and it starts the imported
				// activity directly.
				forward("com.belrivan.fudao", "com.belrivan.fudao.YingYongWenTiActivity",
						YingYongWenTiActivity.class);
				break;

			case R.id.class_classical_cn:
				forward("com.colorsoft.wenyanwen",
						"com.colorsoft.wenyanwen.MainActivity");
				break;

			case R.id.class_writing_skill:
				forward("com.belrivan.fudao", "com.belrivan.fudao.XieZuoJiQiaoActivity",
						XieZuoJiQiaoActivity.class);
				break;

			case R.id.class_writing_cn:
				forward("com.belrivan.CallJxw",
						"com.belrivan.CallJxw.ZH_LEARNActivity");
				break;

			case R.id.class_talk:
				forward("com.belrivan.fudao", "com.belrivan.fudao.ChangJingDuiHuaActivity",
						ChangJingDuiHuaActivity.class);
				break;

			case R.id.class_drum:
				// The only tile routed through forward_jxw_more. It passes the action and an
				// opaque model string exactly as written.
				forward_jxw_more("com.studyhelper.APK_TRANSFER",
						"d1jlyLxWpdr7k0uafogWww==");
				break;

			case R.id.class_en_listening:
				forward("com.belrivan.fudao", "com.belrivan.fudao.YingYuTingLiActivity",
						YingYuTingLiActivity.class);
				break;

			case R.id.class_drawing:
				forward("com.belrivan.fudao", "com.belrivan.fudao.YueDuXunLianActivity",
						YueDuXunLianActivity.class);
				break;

			case R.id.class_spelling:
				forward("com.belrivan.PinYinStudy",
						"com.belrivan.PinYinStudy.MainActivity");
				break;

			case R.id.class_children_liter:
				forward("com.belrivan.CallJxw",
						"com.belrivan.CallJxw.ORAL_TRAININGActivity");
				break;

			case R.id.class_periodic_table:
				forward("com.belrivan.fudao", "com.belrivan.fudao.YingYu900Activity",
						YingYu900Activity.class);
				break;

			case R.id.claas_soundmark:
				forward("com.belrivan.phoneticstudy",
						"com.belrivan.phoneticstudy.MainActivity");
				break;

			default:
				break;
			}

			// Runs for every tap past the check above, after the switch, whether or not a screen was
			// started.
			rotateSquare(v, 0.0f, 90.0f, 1);
		}
	}
}
