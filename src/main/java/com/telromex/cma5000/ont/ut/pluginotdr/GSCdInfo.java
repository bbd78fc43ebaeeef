/*
 * Plain data carrier holding two flags and an array of GSCdLaserInfo records. The constructor
 * stores the caller's array itself, so later edits to that array show through laserInfo.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSCdInfo implements org.omg.CORBA.portable.IDLEntity
{
	public boolean bCapable;
	public boolean bOptFileBad;
	public com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfo laserInfo[];
	public GSCdInfo()
	{
	}
	public GSCdInfo(boolean bCapable, boolean bOptFileBad, com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfo[] laserInfo)
	{
		this.bCapable = bCapable;
		this.bOptFileBad = bOptFileBad;
		this.laserInfo = laserInfo;
	}
}
