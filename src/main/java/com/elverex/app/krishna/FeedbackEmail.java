/*
 * Collects a subject and message from two text fields and passes them to an email app through an
 * ACTION_SEND intent to a fixed recipient, then closes the screen. sendEmail first runs
 * validateInput, which trims both fields into subject and message and sets inputValid. Only when
 * both are non-empty does sendEmail hide the keyboard, build the intent and finish. The leaving
 * flag is set to 1 on each exit path (send, back, home) and reset to 0 in onCreate and onResume.
 * That lets onPause tell a chosen exit from the screen merely being covered, and pause
 * MainActivity's shared media player only in the second case.
 */
package com.elverex.app.krishna;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.ag;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackEmail extends ag implements View.OnClickListener
{
	//variables
	String recipient, subject, message;
	String errorMessage;
	Boolean inputValid;
	EditText subjectField, messageField;
	int leaving;
	
	//methods
	public void sendEmail()
	{
		// This must run first because it refreshes subject and message from the fields, and the
		// intent below reads those fields.
		validateInput();
		
		if(inputValid)
		{
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
			hideSoftInputFromWindow(messageField.getWindowToken(), 0);
			
			String[] recipientArr =
				{
				recipient
				};
			
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL, recipientArr);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.setType("plain/text");
			emailIntent.putExtra(Intent.EXTRA_TEXT, message);
			
			// Set before startActivity so the onPause that follows the hand-off leaves the music
			// playing.
			leaving = 1;
			
			startActivity(emailIntent);
			finish();
		}
	}
	
	public void validateInput()
	{
		
		subject = subjectField.getText().toString().trim();
		message = messageField.getText().toString().trim();
		
		// The check runs on trimmed text, so a field holding only spaces counts as blank.
		if(subject.contentEquals("") || message.contentEquals(""))
		{
			inputValid = false;
			errorMessage = "Subject and Message cannot be blank.";
		}
		
		else
		{
			inputValid = true;
		}
		
		if (!inputValid)
			Toast.makeText(getBaseContext(), errorMessage, Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void onBackPressed()
	{
		leaving = 1;
		finish();
		
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v)
	{
		sendEmail();
	}
	
	//activity create
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		leaving = 0;
		
		setContentView(R.layout.feedback_email);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);
		
		android.support.v7.a.a actionBar = g();
		assert actionBar != null;
		actionBar.a(true);

		subjectField = (EditText) findViewById(R.id.et_emailsubject);
		messageField = (EditText) findViewById(R.id.et_emailmsg);
		
		inputValid = false;
		subject = "";
		message = "";
		errorMessage = "";
		
		recipient = "feedback@mail.example";

	}
	
	//menu create
	public boolean onCreateOptionsMenu(Menu menu)
	{
		
		getMenuInflater().inflate(R.menu.email, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	//menu item selected
	public boolean onOptionsItemSelected(MenuItem item)
	{
		//declare return var
		boolean returnVal = true;
		
		//set menu item functions
		switch (item.getItemId())
		{
			case android.R.id.home:
				leaving = 1;
				finish();
				break;
				
			// The menu's send item takes the same path as a click routed through onClick.
			case R.id.m_sendemail:
				sendEmail();
				break;
				
			default:
				returnVal = super.onOptionsItemSelected(item);
		}
		
		//return
		return returnVal;
	}
	
	//pause
			@Override
			    protected void onPause()
			    {
					//pause parent
					super.onPause();
					
					
					if (MainActivity.mediaPlayer != null)
					{
						// A value of 0 means the screen is being hidden without a send, back or
						// home exit, for example by the home key. Playing music is then paused and
						// the main screen's button switches to the play icon.
						if (leaving == 0)
						{
							if (MainActivity.mediaPlayer.isPlaying())
							{
								MainActivity.mediaPlayer.pause();
								MainActivity.pauseStartButton.setImageResource(R.drawable.ic_media_play);
							}
						}
					}
					
			    }
			
			//resume from pause
			@Override
			protected void onResume()
			{
				//super
				super.onResume();
				
				// Back in the foreground, so the next pause counts as an outside interruption
				// unless an exit path sets the flag first.
				leaving = 0;
			}
	
}
