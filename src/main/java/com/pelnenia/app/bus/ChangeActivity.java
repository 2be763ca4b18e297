/*
 * Transfer search screen: it marks the bus tab and the transfer nav entry, and its search button
 * starts ChangeDetailActivity with the two typed station names.
 */
package com.pelnenia.app.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 换乘查询：输入起点与终点，打开换乘方案页面
 */
public class ChangeActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_search);
		initialUI();
	}

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(0);
		setupNavTab(2);
		// Both boxes are read when the button is clicked, so edits made after setup count, and
		// empty boxes send empty strings.
		findViewById(R.id.search_button3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ChangeActivity.this, ChangeDetailActivity.class);
				intent.putExtra("com.pelnenia.app.bus.fromname", text(R.id.change_from_edittext));
				intent.putExtra("com.pelnenia.app.bus.toname", text(R.id.change_to_edittext));
				startActivity(intent);
			}
		});
	}

	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}
}
