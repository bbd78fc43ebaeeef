/*
 * Holds one plugin's description as a plain struct of public fields that pluginDataHelper marshals
 * in a fixed order. The no-argument constructor leaves the numbers at zero, the flag false and
 * every string empty; the full constructor copies its twenty arguments one to one, storing strings
 * as given, null included.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class pluginData implements IDLEntity
{
	public pluginData ()
	{
	}
	
	/**
	 * Declaration order here does not affect the wire format; only the order in pluginDataHelper's
	 * TypeCode, read and write does.
	 */
	public int	SBDF;
	public int	SubPluginCount;
	public int	SubPluginId;
	public boolean	bSimultaneous;
	public String Class= "";
	public String BU= "";
	public String Site= "";
	public String Tech= "";
	public String Family= "";
	public String Model= "";
	public String GUID= "";
	public int  mAmps3_3Volts;
	public int	mAmps5_0Volts;
	public int	mAmpsPlus12Volts;
	public int	mAmpsNeg12Volts;
	public int stability12Volts;
	public int	pluginLeft;
	public int	pluginRight;
	public int	pluginFront;
	public int	pluginBack;

	/**
	 * A new field needs a parameter here as well as a matching entry, at the same position, in the
	 * helper's TypeCode, read and write.
	 */
	public pluginData (int SBDF,int SubPluginCount,int SubPluginId,boolean bSimultaneous,String Class,String BU,String Site,String Tech,
			String Family,String Model,String GUID,int mAmps3_3Volts,int mAmps5_0Volts,int mAmpsPlus12Volts, int mAmpsNeg12Volts,int stability12Volts,
			int pluginLeft,int pluginRight, int pluginFront, int pluginBack)
	{
		this.SBDF = SBDF;
		this.SubPluginCount = SubPluginCount;
		this.SubPluginId = SubPluginId;
		this.bSimultaneous = bSimultaneous;
		this.Class = Class;
		this.BU = BU;
		this.Site = Site;
		this.Tech = Tech;
		this.Family = Family;
		this.Model = Model;
		this.GUID = GUID;
		this.mAmps3_3Volts = mAmps3_3Volts;
		this.mAmps5_0Volts = mAmps5_0Volts;
		this.mAmpsPlus12Volts = mAmpsPlus12Volts;
		this.mAmpsNeg12Volts = mAmpsNeg12Volts;
		this.stability12Volts = stability12Volts;
		this.pluginLeft = pluginLeft;
		this.pluginRight = pluginRight;
		this.pluginFront= pluginFront;
		this.pluginBack = pluginBack;
		
	}
}
