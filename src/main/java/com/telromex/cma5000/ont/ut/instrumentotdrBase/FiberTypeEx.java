package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
*	Class to hold values for a fiber type.
*	Add IOR and BSC values to base class and do some processing.
**/
class FiberTypeEx extends FiberType
{
	/**
	 * 0 means multimode and 1 single mode. Any other value is neither. The field starts at 0, so
	 * the type counts as multimode until setMode is called.
	 */
	private int mode;

	FiberTypeEx(String name)
	{
		super(name);
	}

	void setMode(int m)
	{
		mode = m;
	}

	boolean isMultimode()
	{
		return mode == 0;
	}

	boolean isSinglemode()
	{
		return mode == 1;
	}

	boolean isValid()
	{
		// A fiber type counts as valid once it holds at least one wavelength setting.
		return data.size() > 0;
	}

	int[] getWavelengths()
	{
		// Wavelengths come back in the order their settings were added.
		int[] wlens = new int[data.size()];
		for (int i=0; i<data.size(); i++)
			wlens[i] = ((FiberTypeSetting)data.elementAt(i))
									.getWavelength();
		return wlens;
	}

	/**************************************************************************
	*  Add new fiber setting for wavelength. Check if available yet.
	**************************************************************************/
	void addSetting(int nWavelength, double ior, double bsc)
	{
		// A wavelength that is already present is ignored and keeps its first IOR and BSC. Use
		// updateSetting to change them.
		boolean bNew = true;
		for (int i = 0; i < data.size(); i++)
		{
			FiberTypeSetting temp = (FiberTypeSetting)data.elementAt(i);
			if (nWavelength == temp.getWavelength())
			{
				bNew = false;
				break;
			}
		}
		if (bNew)
		{
			FiberTypeSetting entry = new FiberTypeSetting(nWavelength, ior, bsc);
			if (entry != null)
				data.addElement(entry);
		}
	}

	/**************************************************************************
	*  Update (inserted before) fiber setting for wavelength.
	**************************************************************************/
	void updateSetting(int wavelength, double ior, double bsc)
	{
		// Only the first setting with this wavelength is changed. An unknown wavelength is
		// silently ignored.
		for (int i = 0; i < data.size(); i++)
		{
			FiberTypeSetting entry = (FiberTypeSetting)data.elementAt(i);

			if (entry.getWavelength() == wavelength)
			{
				entry.update(ior, bsc);
				break;
			}
		}
	}
}
