/*
 * Start screen: onCreate gets the application object as the shared Config, inflates the main
 * layout, builds both listeners and attaches them to the center button. Pressing the button swaps
 * it between two backgrounds. A click sets step 1 on Config and opens Template, and this screen
 * stays on the back stack.
 */
package com.garberia.fq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class FQ extends Activity  {
	/** Called when the activity is first created. */
   Config config;
   Button btnCenter;
   View.OnClickListener onClickListener;
   View.OnTouchListener onTouchListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The cast holds only if the manifest names Config as the application class; otherwise it
        // throws ClassCastException.
        config=(Config)getApplicationContext();
    	setContentView(R.layout.main);
      
    	// Must run before the listener fields are attached below, or the button would be given
    	// null listeners.
    	prepareListeners();

        btnCenter=findViewById(R.id.btnCenter);
        btnCenter.setText("开始");
        btnCenter.setTextColor(Color.rgb(255, 255, 255));
        btnCenter.setOnClickListener(onClickListener);
        btnCenter.setOnTouchListener(onTouchListener);
    }
    
    
     
 
    public void prepareListeners(){
    	onClickListener = new View.OnClickListener() {
            public void onClick(View arg0) {
            	ToContent();
    
             }
         };
         
       onTouchListener = new View.OnTouchListener() {
          
		 	public boolean onTouch(View v, MotionEvent event) {
            	if(event.getAction()==MotionEvent.ACTION_DOWN){//手指按下时	
            		btnCenter.setBackgroundResource(R.drawable.btncenter1);}
       		  if(event.getAction()==MotionEvent.ACTION_UP){//手指抬起时
       			btnCenter.setBackgroundResource(R.drawable.btncenter);
       		  }	
            	// Returning false leaves the event unconsumed, so the button's own handling still
            	// turns the release into onClick.
            	return false;
            }
        };
    }
    
    public void ToContent(){
    	config.setStep(1);
        Intent intent=new Intent(FQ.this,Template.class);
     	startActivity(intent);   	
    }
    
    
 
}
