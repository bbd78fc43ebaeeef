/*
 * Handles one remote command of the form "VFL = <mode>" by matching the argument against the
 * instrument's output mode items and selecting the matching index. The result is written back as
 * the event's response. Success echoes the command, an empty command gives "INVALID COMMAND", and
 * a wrong argument count or unknown mode gives "ERROR IN ARGUMENT". Other command words get no
 * response from this class.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

class RemoteControlMode
{
	private static final  String CMD_VFL = "VFL";
	private static final String ERR_COMMAND = "INVALID COMMAND";
	private static final String ERR_ARGUMENT = "ERROR IN ARGUMENT";

	/**
	 * Target instrument
     */
	private VFL instrument;
    
    /**
     * Constructor.
     *
     * @param inst Target instrument
     */
	RemoteControlMode(VFL inst)
	{
		instrument = inst;
	}

	void handleRemoteEvent(remoteControlEvent remoteEvent)
	{
		String command = remoteEvent.getCommand().trim();
		// Splitting on both space and '=' makes "VFL = x", "VFL=x" and "VFL x" all give the same
		// two tokens, VFL and x.
		StringTokenizer tokenedCommand = 
		new StringTokenizer(command, " =");
		String cmd = "";
		Vector values = new Vector();
		try
		{
			// A command that is empty or made only of delimiters has no first token, so nextToken
			// throws and the INVALID COMMAND response is sent.
			cmd = tokenedCommand.nextToken().trim();
			while (tokenedCommand.hasMoreTokens())
			{
				values.addElement(tokenedCommand.nextToken().trim());
			}
		}
		catch (NoSuchElementException nse)
		{
			remoteEvent.setStringResponse(ERR_COMMAND);
			return;
		}

        // VFL	Set VFL output mode
        //			VFL = <mode>
        if (cmd.equals(CMD_VFL))
        {	
            String resp = "";
            if(values.size() == 1)
            {
				try
				{
					boolean found = false;						
					for(int i=0;i<instrument.getOutputModeItems().size();i++)
					{
						// Items are matched by their text, ignoring case, and the loop index goes
						// to setOutputMode, so the item order must match the instrument's mode
						// indices. The echoed response keeps the argument as the client typed it.
						if(instrument.getOutputModeItems().elementAt(i).toString().equalsIgnoreCase(values.elementAt(0).toString()) == true)
						{
							found = true;
							instrument.setOutputMode(i);
							remoteEvent.setStringResponse(CMD_VFL + " = " + values.elementAt(0).toString());
							break;
						}
					}
					if(found == false)
					{
						remoteEvent.setStringResponse(ERR_ARGUMENT);
						return;						
					}
				}
				catch(NumberFormatException ne)
				{
					remoteEvent.setStringResponse(ERR_ARGUMENT);
					return;                	
				}		
            }
            else
            {
            	remoteEvent.setStringResponse(ERR_ARGUMENT);
            }
        }
	}
}
