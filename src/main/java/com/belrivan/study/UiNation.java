/*
 * Shows fifteen classics tiles inflated from ui_nation and starts a reading screen for the tapped
 * one. onActivityCreated finds every tile and attaches a listener to each. Unless a flip is
 * running, the listener maps the tile id to an activity class, hands it to forward, and then
 * starts the rotation on that tile. Fourteen cases name a class imported from the guoxue1 package.
 * The four-major-novels tile instead calls a two-argument forward, which receives only package and
 * activity names.
 */
package com.belrivan.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivan.guoxue1.BaiJiaXingActivity;
import com.belrivan.guoxue1.ChuCiActivity;
import com.belrivan.guoxue1.DiZiGuiActivity;
import com.belrivan.guoxue1.MingRenMingYanActivity;
import com.belrivan.guoxue1.QianZiWenActivity;
import com.belrivan.guoxue1.SanZiJingActivity;
import com.belrivan.guoxue1.ShiWanGeWeiShenMeActivity;
import com.belrivan.guoxue1.SiShuWuJingActivity;
import com.belrivan.guoxue1.SongCiActivity;
import com.belrivan.guoxue1.TangShiActivity;
import com.belrivan.guoxue1.WuQianNianActivity;
import com.belrivan.guoxue1.YuanQuActivity;
import com.belrivan.guoxue1.ZengGuangXianWenActivity;
import com.belrivan.guoxue1.ZhongHuaZhiMouActivity;

/**
 * Classics menu screen: fifteen tiles, each opening its own reading screen, with the same rotation
 * played on every tap outside a running flip.
 */
public class UiNation extends BaseUi {
	/**
	 * Each field is filled by initView from the id that matches its name, and onClick switches on
	 * those same ids.
	 */
	private TextView tangPoemView, yuanVerseView, cuHanSongsView,
			zengguangArticleView, thousandCharView, diziguiView,
			familyNameView, fiveThousandYearsView, hundThouWhysView,
			songPoemView, threeCharView, fourBooksView, cnTacticView,
			famousQuoteView, fourMajorNovelView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is not attached here; the fragment framework adds it to container
		// after this returns.
		return inflater.inflate(R.layout.ui_nation, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The superclass call comes first so that BaseUi finishes its own setup before the tiles
		// are looked up.
		super.onActivityCreated(savedInstanceState);
		initView();
		// Depends on initView having run, since it calls setOnClickListener on each field without
		// a null check.
		bindEvent();
	}

	private void initView() {

		// Valid only after onCreateView has returned a view; calling initView earlier would make
		// getView() null.
		View root = getView();
		tangPoemView = root.findViewById(R.id.nt_tang_poem);
		yuanVerseView = root.findViewById(R.id.nt_yuan_verse);
		cuHanSongsView = root.findViewById(R.id.nt_cu_han_songs);
		zengguangArticleView = root.findViewById(R.id.nt_zengguang_article);
		thousandCharView = root.findViewById(R.id.nt_thousand_char);
		diziguiView = root.findViewById(R.id.nt_dizigui);
		familyNameView = root.findViewById(R.id.nt_family_name);
		fiveThousandYearsView = root.findViewById(R.id.nt_five_thousand_years);
		hundThouWhysView = root.findViewById(R.id.nt_hund_thou_whys);
		songPoemView = root.findViewById(R.id.nt_song_poem);
		threeCharView = root.findViewById(R.id.nt_three_char_classic);
		fourBooksView = root.findViewById(R.id.nt_four_books);
		cnTacticView = root.findViewById(R.id.nt_cn_tactic);
		famousQuoteView = root.findViewById(R.id.nt_famous_quote);
		fourMajorNovelView = root.findViewById(R.id.nt_four_major_novel);
	}

	private void bindEvent() {
		// Fifteen separate stateless listeners, so every tile follows the same click path.
		tangPoemView.setOnClickListener(new NationClickListener());
		yuanVerseView.setOnClickListener(new NationClickListener());
		cuHanSongsView.setOnClickListener(new NationClickListener());
		zengguangArticleView.setOnClickListener(new NationClickListener());
		thousandCharView.setOnClickListener(new NationClickListener());
		diziguiView.setOnClickListener(new NationClickListener());
		familyNameView.setOnClickListener(new NationClickListener());
		fiveThousandYearsView.setOnClickListener(new NationClickListener());
		hundThouWhysView.setOnClickListener(new NationClickListener());
		songPoemView.setOnClickListener(new NationClickListener());
		threeCharView.setOnClickListener(new NationClickListener());
		fourBooksView.setOnClickListener(new NationClickListener());
		cnTacticView.setOnClickListener(new NationClickListener());
		famousQuoteView.setOnClickListener(new NationClickListener());
		fourMajorNovelView.setOnClickListener(new NationClickListener());
	}

	// Package and activity names are unused; the bundled class is started directly.
	void forward(String subPackage, String subActivity, Class<?> clzz) {
		Intent intent;
		try {
			// Any launch error, such as an activity missing from the manifest, is caught and
			// ignored, so the tap still reaches the rotation.
			intent = new Intent(getContext(), clzz);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	private class NationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// A tap while a flip runs is ignored, so that flip still opens its own tile's app.
			if (isSquareRunning())
				return;

			// Cases are listed alphabetically by id. A switch does not depend on order, so a new
			// tile can go anywhere, but without its own case a tap only rotates.
			switch (v.getId()) {
			case R.id.nt_cn_tactic:
				// Only ZhongHuaZhiMouActivity.class decides what opens. The two strings beside it
				// name the same activity under a different package.
				forward("com.belrivan.guoxue",
						"com.belrivan.guoxue.ZhongHuaZhiMouActivity",
						ZhongHuaZhiMouActivity.class);
				break;

			case R.id.nt_cu_han_songs:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.ChuCiActivity",
						ChuCiActivity.class);
				break;

			case R.id.nt_dizigui:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.DiZiGuiActivity",
						DiZiGuiActivity.class);
				break;

			case R.id.nt_family_name:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.BaiJiaXingActivity",
						BaiJiaXingActivity.class);
				break;

			case R.id.nt_famous_quote:
				forward("com.belrivan.guoxue",
						"com.belrivan.guoxue.MingRenMingYanActivity",
						MingRenMingYanActivity.class);
				break;

			case R.id.nt_five_thousand_years:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.WuQianNianActivity",
						WuQianNianActivity.class);
				break;

			case R.id.nt_four_books:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.SiShuWuJingActivity",
						SiShuWuJingActivity.class);
				break;

			case R.id.nt_four_major_novel:
				// The only case here that uses the two-argument forward, so no bundled class is
				// named for this tile.
				forward("com.unetman.android.abook.siDaMingZhu",
						"com.unetman.android.abook.siDaMingZhu.ABookActivity");
				break;

			case R.id.nt_hund_thou_whys:
				forward("com.belrivan.guoxue",
						"com.belrivan.guoxue.ShiWanGeWeiShenMeActivity",
						ShiWanGeWeiShenMeActivity.class);
				break;

			case R.id.nt_song_poem:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.SongCiActivity",
						SongCiActivity.class);
				break;

			case R.id.nt_tang_poem:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.TangShiActivity",
						TangShiActivity.class);
				break;

			case R.id.nt_thousand_char:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.QianZiWenActivity",
						QianZiWenActivity.class);
				break;

			case R.id.nt_three_char_classic:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.SanZiJingActivity",
						SanZiJingActivity.class);
				break;

			case R.id.nt_yuan_verse:
				forward("com.belrivan.guoxue", "com.belrivan.guoxue.YuanQuActivity",
						YuanQuActivity.class);
				break;

			case R.id.nt_zengguang_article:
				forward("com.belrivan.guoxue",
						"com.belrivan.guoxue.ZengGuangXianWenActivity",
						ZengGuangXianWenActivity.class);
				break;

			default:
				// Reached by a view whose id has no case, such as a listener bound to a new tile
				// without adding its id here.
				break;
			}
			
			// Runs after the switch for every tapped view past the check above, including unmatched
			// ids and failed starts.
			rotateSquare(v, 0.0f, 90.0f, 1);
		}
	}
}
