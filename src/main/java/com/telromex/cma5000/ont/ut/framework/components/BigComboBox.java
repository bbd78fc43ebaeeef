package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;

/**
 * JComboBox in a 22-point font. It uses the shared centered renderer unless centered is false.
 */
public class BigComboBox extends JComboBox
{
    private static final Font              font = new JComboBox().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);
    /**
     * One renderer instance is shared by all centered combo boxes.
     */
    private static final ListCellRenderer  renderer = new CenteredListCellRenderer();

    /**
     * Creates a combo box with centered text.
     */
    public BigComboBox ()
    {
        this(true);
    }

    /**
     * Creates a combo box with optional centered text.
     */
    public BigComboBox (boolean centered)
    {
        super();
        init(centered);
    }

    /**
     * Creates a <code>BigComboBox</code> that contains the elements
     * in the specified Vector.  By default, the first item
     * in the vector becomes the selected item.
     * 
     * @param items  a vector of items to insert into the combo box
     * @see javax.swing.DefaultComboBoxModel
     */
    public BigComboBox (Vector items)
    {
        this(items, true);
    }

    /**
     * Creates a <code>BigComboBox</code> that contains the elements
     * in the specified Vector.  By default, the first item
     * in the vector becomes the selected item.
     * 
     * @param items     a vector of items to insert into the combo box.
     * @param centered  whether or not the items are centered.
     * @see javax.swing.DefaultComboBoxModel
     */
    public BigComboBox (Vector items, boolean centered)
    {
        // JComboBox's constructors call setModel, so the override below already runs here. It
        // selects item 0 when the Vector has items.
        super(items);
        init(centered);
    }

    /**
     * Creates a combo box that contains the elements in the array specified
     * as an argument. By default, the first item in the array (and therefore
     * the data model) becomes the selected item.
     */
    public BigComboBox (Object[] items)
    {
        this(items, true);
    }

    /**
     * Creates a combo box that contains the elements in the array as an
     * argument with an optional centered text.  By default, the first
     * item in the array (and therefore the data model) becomes the
     * selected item.
     */
    public BigComboBox (Object[] items, boolean centered)
    {
        super(items);
        init(centered);
    }

    /**
     * This method is called by each constructor.
     */
    private void init (boolean centered)
    {
        setFont(font);
        if (centered) {
            setRenderer(renderer);
        }
    }

    /**
     * Selects the first item whenever the new model has any items.
     */
    public void setModel (ComboBoxModel aModel)
    {
        // The size check is needed because setSelectedIndex(0) throws on an empty model. With an
        // empty model nothing is selected.
        super.setModel(aModel);
        if (aModel.getSize() > 0) {
            setSelectedIndex(0);
        }
    }
}
