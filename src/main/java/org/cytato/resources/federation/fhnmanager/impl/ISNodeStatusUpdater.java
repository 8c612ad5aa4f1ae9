/*
 * Refreshes the IS through ISProxyImpl.updateIs and chains itself: each successful run cancels the
 * previous timer and schedules a fresh instance 30 seconds later, while a failed update ends the
 * chain.
 */
package org.cytato.resources.federation.fhnmanager.impl;

import cz.cesnet.cloud.occi.api.exception.CommunicationException;

import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

import org.cytato.resources.federation.fhnmanager.is.ISProxyImpl;

public class ISNodeStatusUpdater extends TimerTask
{

	/**
	 * Static, so every instance in the chain sees the timer of the run before it.
	 */
	private static Timer timer;

	public static void main(String[] args) {
		new ISNodeStatusUpdater().run();
	}

	@Override
	public void run() {

		if (timer != null)
			timer.cancel();
		ISProxyImpl isProxy = new ISProxyImpl();
		try
		{
			isProxy.updateIs();
			// schedule further updates on a new timer
			timer = new Timer();
			TimerTask task = new ISNodeStatusUpdater();		
			// One-shot 30000 ms delay; repetition comes only from each run scheduling the next.
			timer.schedule( task, 30000);
		}
		catch(UnknownHostException e)
		{
			// Nothing is rescheduled here, so updates stop after this failure.
			e.printStackTrace();
		}
		catch(CommunicationException e)
		{
			e.printStackTrace();
		}
}

}
