/*
 * Drives a once-per-second countdown on a KillList. Each what==1 message takes one second off
 * list.lastTime, redraws three two-digit header fields and posts the next tick to list.handler
 * while time remains. At zero it shows 00 in all three fields, marks the list loaded and refreshes
 * once if loading was shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.list.KillList;

public final class CountdownHandler3 extends Handler
{
	final KillList list;
	
	public CountdownHandler3(KillList paramKillList)
	{
		this.list = paramKillList;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			break;

		case 1:
			// The decrement comes before the check, so a lastTime of 1 goes straight to the
			// finished branch.
			list.lastTime = -1L + list.lastTime;

			if (list.lastTime > 0L)
			{
				// Whole days are split off first and not shown: 90061 gives i=1, j=1, k=1, m=1 and
				// displays 01:01:01.
				int i = (int) (list.lastTime / 86400L);
				int j = (int) ((list.lastTime - i * 60 * 60 * 24) / 3600L);
				int k = (int) ((list.lastTime - i * 60 * 60 * 24 - j * 60 * 60) / 60L);
				int m = (int) (list.lastTime - i * 60 * 60 * 24 - j * 60 * 60 - k * 60);

				String str = "hours----" + j + "----minutes----" + k + "----seconds----" + m;

				Message localMessage = list.handler.obtainMessage(1);
				list.handler.sendMessageDelayed(localMessage, 1000L);

				// Each field is padded to two digits, so 7 shows as "07", 12 as "12" and 0 as
				// "00".
				if (j <= 0)
					list.headerText1.setText("00");
				else if (j < 10)
					list.headerText1.setText("0" + j);
				else
					list.headerText1.setText(j + "");

				if (k <= 0)
					list.headerText2.setText("00");
				else if (k < 10)
					list.headerText2.setText("0" + k);
				else
					list.headerText2.setText(k + "");

				if (m <= 0)
					list.headerText3.setText("00");
				else if (m < 10)
					list.headerText3.setText("0" + m);
				else
					list.headerText3.setText(m + "");
			} else
			{
				list.headerText1.setText("00");
				list.headerText2.setText("00");
				list.headerText3.setText("00");
				
				list.hasLoaded = true;
				
				if (list.loadingShown)
				{
					list.refresh();
					// Clearing the flag after refresh keeps later zero ticks from refreshing
					// again.
					list.loadingShown = false;
				}
			}
			break;
		}
		super.handleMessage(paramMessage);
	}
}
