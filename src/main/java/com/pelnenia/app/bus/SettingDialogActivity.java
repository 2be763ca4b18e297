/*
 * Shows three settings (refresh time, reminder mode and arrival reminder) and lets the user change
 * each one through a single-choice AlertDialog. Each value is read from its own SharedPreferences
 * file into a field and a TextView. Each button handler finds the index of the current string in
 * the matching Utils array, so the dialog opens with that item checked, and copies the value into
 * a _temp field. Item clicks change only the _temp value. Only the positive button copies it back,
 * updates the TextView and commits it under the same file and key it was read from. Cancel leaves
 * both the field and the stored value as they were.
 */
package com.pelnenia.app.bus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnenia.app.bus.util.Utils;

public class SettingDialogActivity extends BaseActivity implements View.OnClickListener {
	
	private Button btn_refresh,btn_remaind,btn_arrive;//定义Button控件
	protected DialogInterface.OnClickListener RefreshTimeClickListener;//定义监听器
	private TextView tv_refresh,tv_remaind,tv_arrive;//定义TextView控件
	
	/**
	 * Only the _temp variable gets this initializer. refreshTime itself is set in initialUI from
	 * storage, which falls back to the same first array entry.
	 */
	private String refreshTime,refreshTime_temp = Utils.aryRefreshTime[0];
	private String remaind,remaind_temp = Utils.aryRemaind[0];
	private String arrive,arrive_temp = Utils.aryArrive[0];
	/**
	 * Each mark is the index of the current value within its Utils array and becomes the checked
	 * item of the dialog. If the current string matches no entry, the mark from the previous
	 * opening (initially 0) is kept.
	 */
	private int refreshmark,remaindmark,arrivemark;
	
	protected ProgressDialog progress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingactivity);
		initialUI();
	}
	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(1);
		back = (RelativeLayout)findViewById(R.id._back);
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
	    		intent.setClass(SettingDialogActivity.this, MoreActivity.class);
	    		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// 复用最近的Activity
	    		startActivity(intent);
			}
		});
		//初始化读取本地时间设置文件
		SharedPreferences timesetting = getSharedPreferences("timesetting", Context.MODE_PRIVATE);
        // A missing key yields the first option, so with nothing saved the label shows
        // aryRefreshTime[0]. The three settings live in three separate preference files, and the
        // save handlers below must use the same file names and keys.
        refreshTime = timesetting.getString("refreshTime", Utils.aryRefreshTime[0]);
        SharedPreferences remaindsetting = getSharedPreferences("remaindsetting", Context.MODE_PRIVATE);
        remaind = remaindsetting.getString("remaind", Utils.aryRemaind[0]);
        SharedPreferences arrivesetting = getSharedPreferences("arrivesetting", Context.MODE_PRIVATE);
        arrive = arrivesetting.getString("arrive", Utils.aryArrive[0]);
        
        tv_refresh = (TextView)findViewById(R.id.tv_refresh);
        tv_refresh.setText(refreshTime);
        tv_remaind = (TextView)findViewById(R.id.tv_remaind);
        tv_remaind.setText(remaind);
        tv_arrive = (TextView)findViewById(R.id.tv_arrive);
        tv_arrive.setText(arrive);
        //刷新时间设置按钮
		btn_refresh = (Button)findViewById(R.id.btn_refresh);
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These are independent ifs rather than else-if, so if the array held duplicate
				// strings the last match would win. For example, with refreshTime equal to
				// aryRefreshTime[2], refreshmark becomes 2 and the dialog opens with the third
				// item checked.
				if(refreshTime.equals(Utils.aryRefreshTime[0]))
				{
					refreshmark = 0;
				}
				if(refreshTime.equals(Utils.aryRefreshTime[1]))
				{
					refreshmark = 1;
				}
				if(refreshTime.equals(Utils.aryRefreshTime[2]))
				{
					refreshmark = 2;
				}
				// 未重新选择时确定保留当前值
				refreshTime_temp = refreshTime;
				
				AlertDialog.Builder refreshdialog = new AlertDialog.Builder(SettingDialogActivity.this);
		         refreshdialog.setTitle("刷新时间");
		         refreshdialog.setIcon(R.drawable.tip_icon);
		         // Only the first three entries are offered, and setSingleChoiceItems indexes this
		         // array, so refreshmark must stay within 0 to 2.
		         final CharSequence str[]={Utils.aryRefreshTime[0], Utils.aryRefreshTime[1], Utils.aryRefreshTime[2]};

		         refreshdialog.setSingleChoiceItems(str,refreshmark,
		         new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		                 // Choosing an item only stages it in refreshTime_temp. The dialog stays
		                 // open until a button is pressed.
		                 refreshTime_temp = str[which].toString();
		              }
		         });
		         refreshdialog.setPositiveButton("确定",
		         new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		                // refreshTime_temp holds either the staged choice or, since it was reset
		                // when the dialog opened, the value shown before. Either way the field,
		                // the label and the stored preference change together.
		                refreshTime = refreshTime_temp;
		        		tv_refresh = (TextView)findViewById(R.id.tv_refresh);
		        		tv_refresh.setText(refreshTime);
		        		//进行刷新时间写入SharedPreferences***************
		        		SharedPreferences.Editor sharedatarefreshtime = getSharedPreferences("timesetting", Context.MODE_PRIVATE).edit();
		        		sharedatarefreshtime.putString("refreshTime", refreshTime);
		        		// commit writes synchronously and returns a boolean that is not checked
		        		// here.
		        		sharedatarefreshtime.commit();
		                
		              }
		         });
		         refreshdialog.setNegativeButton("取消",
		        		 new DialogInterface.OnClickListener(){
		              // Cancel does nothing. The staged value is dropped because the next opening
		              // resets refreshTime_temp from refreshTime.
		              public void onClick(DialogInterface dialog, int which){}
		         }).show();
			}
		});
		
		//提醒方式按钮
		btn_remaind = (Button)findViewById(R.id.btn_remaind);
		btn_remaind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same lookup as for refresh time, but over four options, so remaindmark ranges
				// from 0 to 3.
				if(remaind.equals(Utils.aryRemaind[0]))
				{
					remaindmark = 0;
				}
				if(remaind.equals(Utils.aryRemaind[1]))
				{
					remaindmark = 1;
				}
				if(remaind.equals(Utils.aryRemaind[2]))
				{
					remaindmark = 2;
				}
				if(remaind.equals(Utils.aryRemaind[3]))
				{
					remaindmark = 3;
				}
				// 未重新选择时确定保留当前值
				remaind_temp = remaind;
				AlertDialog.Builder remainddialog = new AlertDialog.Builder(SettingDialogActivity.this);
		         remainddialog.setTitle("提醒方式");
		         remainddialog.setIcon(R.drawable.tip_icon);
		         // Four entries here, matching the four index checks above.
		         final CharSequence str[]={Utils.aryRemaind[0], Utils.aryRemaind[1], Utils.aryRemaind[2], Utils.aryRemaind[3]};

		         remainddialog.setSingleChoiceItems(str,remaindmark,
		         new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		                 remaind_temp = str[which].toString();
		              }
		         });
		         remainddialog.setPositiveButton("确定",
		        		 new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		                	
		        		remaind = remaind_temp;
		        		tv_remaind = (TextView)findViewById(R.id.tv_remaind);
		        		tv_remaind.setText(remaind);
		        		//进行提醒方式写入SharedPreferences***************
		        		SharedPreferences.Editor sharedataremaind = getSharedPreferences("remaindsetting",MODE_PRIVATE).edit();
		        		sharedataremaind.putString("remaind", remaind);
		        		sharedataremaind.commit();
		              }
		         });
		         remainddialog.setNegativeButton("取消",new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){}
		         }).show();
			}
		});
		//到站提醒按钮
		btn_arrive = (Button)findViewById(R.id.btn_arrive);
		btn_arrive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Three options, so arrivemark ranges from 0 to 2 and indexes the three-item array
				// below.
				if(arrive.equals(Utils.aryArrive[0]))
				{
					arrivemark = 0;
				}
				if(arrive.equals(Utils.aryArrive[1]))
				{
					arrivemark = 1;
				}
				if(arrive.equals(Utils.aryArrive[2]))
				{
					arrivemark = 2;
				}
				// 未重新选择时确定保留当前值
				arrive_temp = arrive;
				AlertDialog.Builder arrivedialog = new AlertDialog.Builder(SettingDialogActivity.this);
		         arrivedialog.setTitle("到站提醒");
		         arrivedialog.setIcon(R.drawable.tip_icon);
		         final CharSequence str[]={Utils.aryArrive[0], Utils.aryArrive[1], Utils.aryArrive[2]};

		         arrivedialog.setSingleChoiceItems(str, arrivemark,
		         new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		                 arrive_temp = str[which].toString();
		              }
		         });
		         arrivedialog.setPositiveButton("确定",
		        		 new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){
		        		// Same commit path as the other two settings: field, then label, then the
		        		// "arrivesetting" file under key "arrive".
		        		arrive = arrive_temp;
		        		tv_arrive = (TextView)findViewById(R.id.tv_arrive);
		        		tv_arrive.setText(arrive);
		        		//进行到站提醒写入SharedPreferences***************
		        		SharedPreferences.Editor sharedataarrive = getSharedPreferences("arrivesetting", MODE_PRIVATE).edit();
		        		sharedataarrive.putString("arrive", arrive);
		        		sharedataarrive.commit();
		              }
		         });
		         arrivedialog.setNegativeButton("取消",new DialogInterface.OnClickListener(){
		              public void onClick(DialogInterface dialog, int which){}
		         }).show();
			}
		});
	}
	/**
	 * Left empty; each button gets its own anonymous listener in initialUI instead.
	 */
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
