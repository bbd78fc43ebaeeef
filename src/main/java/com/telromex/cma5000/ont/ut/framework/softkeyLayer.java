package com.telromex.cma5000.ont.ut.framework;

/**
 * Class used to implement <code>SoftkeyLayer</code>s using a <code>softkeyLayer</code>,
 * <code>softkeyLabeler</code>, <code>softkeyHandler</code>, <code>softkeyEnabler</code>, 
 * and <code>softkeyHelper</code>.
 * 
 * <p>Each <code>SoftkeyLayer</code> must extend the <code>softkeyLayer</code> class. Each
 * <code>softkeyLayer</code> subclass must implement <code>softkeyLabeler</code>s, 
 * <code>softkeyHandler</code>s, <code>softkeyEnabler</code>s, and 
 * <code>softkeyHelper</code>s associated with its softkeys.
 *
 * @see SoftkeyLayer
 * @see softkeyHandler
 * @see softkeyLabeler
 */
public abstract class softkeyLayer implements InstrumentStateChangeListener, InstrumentPropertyChangeListener {

    // use default initial labeler, enabler, and
    // handler
    private softkeyLabeler labeler;
    /**
     * Field initializers run before the constructor body. The labeler and enabler defaults are
     * therefore in place before any subclass code runs, while the handler and helper defaults are
     * assigned in the constructor.
     */
    private softkeyLabeler defaultLabeler = labeler = new softkeyLabeler() {
        public void refresh() {
        }

        public void label() {
        }

        public void label(int softkeyid) {
        }
    };

    /**
     * Stays null until the softkeyLayer constructor assigns the default.
     */
    private softkeyHandler handler;
    private softkeyHandler defaultHandler;


    private softkeyHelper helper;
    private softkeyHelper defaultHelper;


    private softkeyEnabler enabler;
    /**
     * The default is kept apart from the current enabler so that setEnabler(null) can restore it.
     */
    private softkeyEnabler defaultEnabler = enabler = new softkeyEnabler() {
        public void refresh() {
        }

        public void enable() {
        }

        public void enable(int softkeyid) {
        }
    };

    /**
     * Number of softkeys that exist, as given by the static method <code>getNumButtons()</code>
     * of the <code>softkeyPanel</code> class.
     *
     * @see softkeyPanel
     */
    protected static final int NUM_SOFTKEYS = softkeyPanel.getNumButtons();


    /**
     * Create the layer with the default handler and helper. Subclasses assign their own
     * labelers, handlers, helpers, or enablers through the setters.
     */
    protected softkeyLayer() {
        defaultHandler = handler = new softkeyHandler() {
            public void handleKey(int softkeyid) {
            }
        };

        defaultHelper = helper = new softkeyHelper() {
            public void refresh() {
            }

            public void help() {
            }

            public void help(int softkeyid) {
            }
        };
    } // softkeyLayer()


    /**
     * Update the labels, enable states, and helper information of the softkeys by calling
     * the <code>refresh()</code> methods of the current labeler, enabler, and helper.
     */
    public void refresh() {
        // Labels are refreshed first, then enable states, then help, for the current labeler,
        // enabler and helper.
        labeler.refresh();
        enabler.refresh();
        helper.refresh();
    }

    /**
     * Method called when a key is pressed. The default key handler, <code>keyPressHandler</code>,
     * or a <code>softkeyHandler</code> subclass if assigned, is responsible for executing menu
     * screen-specific actions when a key is pressed.
     *
     * @param softkeyid The ID of the softkey.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     * @see softkeyHandler
     */
    public void handleKey(int softkeyid) throws SoftkeyNotFoundException {
        // Valid ids run from 0 to NUM_SOFTKEYS - 1, which is 0 to 7 with eight panel buttons.
        // Other ids throw before reaching the handler.
        if (softkeyid < 0 || softkeyid >= NUM_SOFTKEYS)
            throw new SoftkeyNotFoundException();

        handler.handleKey(softkeyid);
    } // handleKey(int)

    /**
     * Set up the new labeler, overriding the current labeler.
     *
     * @param labeler The <code>softkeyLabeler</code> to use.
     * @see softkeyLabeler
     */
    protected void setLabeler(softkeyLabeler labeler) {
        // Null restores the default instead of being stored. This keeps the four delegates
        // non-null, so refresh() and handleKey() need no null checks.
        this.labeler = (labeler == null) ? defaultLabeler : labeler;
    } // setLabeler(softkeyLabeler)

    /**
     * Set up the new handler, overriding the current handler.
     *
     * @param handler The <code>softkeyHandler</code> to use.
     * @see softkeyHandler
     */
    protected void setHandler(softkeyHandler handler) {
        this.handler = (handler == null) ? defaultHandler : handler;
    } // setHandler(softkeyHandler)

    /**
     * Set up the new helpHelper, overriding the current helper.
     *
     * @param helper The <code>softkeyHelper</code> to use.
     * @see softkeyHelper
     */
    protected void setHelper(softkeyHelper helper) {
        this.helper = (helper == null) ? defaultHelper : helper;
    } // setHelper(softkeyHelper)

    /**
     * Set up the new enabler, overriding the current enabler.
     *
     * @param enabler The <code>softkeyEnabler</code> to use.
     * @see softkeyEnabler
     */
    protected void setEnabler(softkeyEnabler enabler) {
        this.enabler = (enabler == null) ? defaultEnabler : enabler;
    } // setEnabler(softkeyEnabler)

    /**
     * Get a <code>softkeyLabeler</code>.
     *
     * @return The <code>softkeyLabeler</code>.
     * @see softkeyLabeler
     */
    protected softkeyLabeler getLabeler() {
        return labeler;
    } // getLabeler()

    /**
     * Get a <code>softkeyHandler</code>.
     *
     * @return The <code>softkeyHandler</code>.
     * @see softkeyHandler
     */
    protected softkeyHandler getHandler() {
        return handler;
    } // getHandler()

    /**
     * Get a <code>softkeyHelper</code>.
     *
     * @return The <code>softkeyHelper</code>.
     * @see softkeyHelper
     */
    protected softkeyHelper getHelper() {
        return helper;
    } // getHelper()


    /**
     * Get a <code>softkeyEnabler</code>.
     *
     * @return The <code>softkeyEnabler</code>.
     * @see softkeyEnabler
     */
    protected softkeyEnabler getEnabler() {
        return enabler;
    } // getEnabler()
}
