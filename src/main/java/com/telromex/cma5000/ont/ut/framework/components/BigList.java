package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * JList in a 22-point font, with centered cells unless centered is false.
 */
public class BigList extends JList
{
    private static final Font font = new JList().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);
    /**
     * One renderer shared by every centered list.
     */
    private static final ListCellRenderer renderer = new CenteredListCellRenderer();

    /**
     * Creates a list with centered text.
     */
    public BigList ()
    {
        this(true);
    }

    /**
     * Creates a list with optional centered text.
     */
    public BigList (boolean centered)
    {
        super();
        init(centered);
    }

    /**
     * Constructs a <code>BigList</code> that displays the elements in
     * the specified vector.
     */
    public BigList (Vector items)
    {
        this(items, true);
    }

    /**
     * Constructs a <code>BigList</code> that displays the elements in
     * the specified vector.
     */
    public BigList (Vector items, boolean centered)
    {
        super(items);
        init(centered);
    }

    /**
     * Constructs a <code>BigList</code> that displays the elements in
     * the specified array.
     */
    public BigList (Object[] items)
    {
        // Every constructor that omits the flag defaults to centered.
        this(items, true);
    }

    /**
     * Constructs a <code>BigList</code> that displays the elements in
     * the specified array with an optional centered text.
     */
    public BigList (Object[] items, boolean centered)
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
            setCellRenderer(renderer);
        }
    }
}
