/*
 * Start screen with two image buttons, one opening WeatherActivity and the other opening
 * LineActivity.
 */
package com.pelnenia.app.bus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends Activity {
	private ImageButton btnCloud, btnBus;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The buttons are looked up after setContentView, because findViewById searches the
		// inflated layout; processEvent needs both of them present.
		btnCloud = (ImageButton)findViewById(R.id.btnCloud);
		btnBus = (ImageButton)findViewById(R.id.btnBus);
		processEvent();
	}

	private void processEvent() {
		// Returning true consumes every touch event; only the up of a tap starts the activity, so
		// one tap opens one screen.
		btnCloud.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, WeatherActivity.class);
					startActivity(intent);
				}
				return true;
			}
		});
		
		// Handled the same way as the cloud button, but it leads to the bus lines screen.
		btnBus.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent intent = new Intent();
					intent.setClass(MainActivity.this, LineActivity.class);
					startActivity(intent);
				}
				return true;
			}
		});
	}
	
	
}
