package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.softkeyLayer;

/**
 * Abstract base class for all VFL softkey layers.
 *
 */
abstract class VFLSoftkeyLayer extends softkeyLayer
{
    /**
     * Target instrument
     */
    protected VFL instrument = null;

    /**
     * Constructor.
     *
     * @param instrument Target instrument
     */
    public VFLSoftkeyLayer(VFL instrument)
    {
        super();
        // Set once here; subclasses reach the target instrument through this protected field.
        this.instrument = instrument;
    }
}
