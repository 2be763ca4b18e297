/*
 * Shared base for the app's screens. After setContentView, a subclass calls initialUI to get the
 * title text and the two row colours. It then calls setupTab and, on query screens, setupNavTab;
 * both pass setupBar parallel arrays of view ids and target screens.
 */
package com.pelnenia.app.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 各页面的父类：标题栏、底部标签栏、查询页的线路/站点/换乘导航栏与列表的交替行颜色
 */
public class BaseActivity extends Activity {

	protected Context context = this;
	protected RelativeLayout back;// 标题栏的返回按钮
	protected TextView _titleText;// 标题栏文字
	protected int[] item_background;// 列表交替行颜色

	public void initialUI() {
		_titleText = (TextView) findViewById(R.id.simple_title_text);
		item_background = new int[] { getResources().getColor(R.color.list_bg1),
				getResources().getColor(R.color.list_bg2) };
	}

	/** 底部标签栏：0 公交，1 收藏，2 更多 */
	public void setupTab(int current) {
		setupBar(current, new int[] { R.id.passby_relativeLayout_line,
				R.id.passby_relativeLayout_collect, R.id.passby_relativeLayout_more },
				new Class<?>[] { LineActivity.class, FavoriteLineActivity.class, MoreActivity.class });
	}

	/** 查询页导航栏：0 线路，1 站点，2 换乘 */
	public void setupNavTab(int current) {
		setupBar(current, new int[] { R.id.relativeLayout_nav_line,
				R.id.relativeLayout_nav_station, R.id.relativeLayout_nav_change },
				new Class<?>[] { LineActivity.class, StationActivity.class, ChangeActivity.class });
	}

	/**
	 * ids and targets must be the same length, and every id must exist in the current layout,
	 * because the view is used without a null check. A current outside 0–2 leaves no entry
	 * selected. target is copied on each pass, so each listener opens its own class.
	 */
	private void setupBar(int current, int[] ids, final Class<?>[] targets) {
		for (int i = 0; i < ids.length; i++) {
			final Class<?> target = targets[i];
			View tab = findViewById(ids[i]);
			tab.setSelected(i == current);
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this, target);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// 复用最近的Activity
					startActivity(intent);
				}
			});
		}
	}
}
