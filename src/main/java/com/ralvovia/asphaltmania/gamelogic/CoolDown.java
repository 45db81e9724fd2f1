package com.ralvovia.asphaltmania.gamelogic;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide gate. One call passes, and later calls are refused until the timer task reopens it.
 */
public class CoolDown {
	private static CoolDown instance = null;
	private long delay = 3000;
	// at very low shooting rates can handle them all, 
	//but as the fire rates get faster and faster, we need to buffer calls to the actual shoot() action.
	private Timer timer;
	private boolean valid ;
	
	private CoolDown(){
		timer = new Timer();
		valid = true;
	}
	
	public static CoolDown getSharedInstance(){
		if( instance == null )
			instance = new CoolDown();
		return instance; 
	}
	
	/**
	 * The wait shrinks as count grows. Count 5 gives 2500 ms, count 15 gives 1750 ms, count 25
	 * gives 1375 ms, and count 80 or more gives none.
	 */
	public boolean checkValidity(int count){
		boolean valid1 = false; 
		if( valid ){
			valid = false;			
			if( count < 10 )			
				timer.schedule(new Task(), delay - (count * 100));
			else if( count >= 10 && count < 20 )
				timer.schedule(new Task(), delay - (count * 100) + ((count - 10) * 50));
			else 
				timer.schedule(new Task(), Math.max(0, delay - (count * 100) + ((count - 10) * 50) + ((count - 20) * 25)));
			valid1 = true;
		}
		return valid1;
	}
	
	public boolean checksecValidity(int count){
		boolean valid1 = false; 
		if( valid ){
			valid = false;			
				// Here count is the delay itself in milliseconds.
				timer.schedule(new Task(), count);
			valid1 = true;
		}
		return valid1;
	}
	
	/**
	 * Runs on the Timer's own thread, not the caller's.
	 */
	class Task extends TimerTask{
		public void run(){
			valid =true;
		}
	}
	
}
