/*
 * Modal dialog for stepping the index of refraction (IOR) of a T6 one decimal digit at a time,
 * shown in a read-only field with six decimals. The public constructor loads the current value
 * from t6 and, when a trace panel is given, records the data point under marker A. show saves the
 * starting value and subscribes to the instrument's T6 events, and dispose and hide unsubscribe.
 * Every step goes through setIOR, which rewrites the text, passes the value to t6 and reselects
 * the digit. The first button keeps the new value and the second restores the saved one.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PopDialIOR
    extends PopScreen
    implements T6Listener
{
  /**
   * A boolean used to indicate if the user cancelled the IOR selection. Set
   * initialized to true.
   */
  private boolean isCancelled = true;
  /**
   * Set only by the public constructor, so setIOR and T6Changed rely on the dialog being built
   * through that path.
   */
  private T6 t6;
  /**
   * Value read from the field when show runs; the second button writes it back through setIOR.
   */
  private double startIOR;
  private otdrBase instrument;
  private TracePanel tracePanel = null;
  /**
   * Cursors A point when the dialog was opened. Used to make sure the cursors
   * stay in the same position as the IOR changes.
   */
  private long dataPoint;
  /**
   * Index of the digit being edited, 0 to 5, counted after the decimal point; the key adapter
   * changes it directly, and setCaretPosition and the step size read it.
   */
  int decimalPos = 0;
  private static final int NUM_DECIMAL_POS = 6;
  /**
   * One formatter is shared by every instance, and the static block fixes it to exactly six
   * fraction digits, so 1.468 is shown as 1.468200.
   */
  private static final CMA5000DecimalFormat formatter = new CMA5000DecimalFormat();

  static
  {
    formatter.setMaximumFractionDigits(NUM_DECIMAL_POS);
    formatter.setMinimumFractionDigits(NUM_DECIMAL_POS);
  }

  private PTextField iorText = new PTextField(this);

  public PopDialIOR(final otdrBase target, final T6 t6, final TracePanel tracePanel)
  {
    this(target, tracePanel);
    this.t6 = t6;
    // The text is set before setCaretPosition because the selection offsets index into it.
    iorText.setText(formatter.format(t6.getIOR()));
    setCaretPosition();
    if (tracePanel != null)
    {
      // Converts marker A's km position to a data point under the current IOR, so T6Changed can
      // convert the same point back after the IOR changes.
      dataPoint = t6.getDataPointFromKm(tracePanel.getMarkerALogX());
    }
  }

  private PopDialIOR(final otdrBase target, final TracePanel tracePanel)
  {
    super();
    instrument = target;
    this.tracePanel = tracePanel;

    getContentPane().setLayout(new BorderLayout());

    JPanel buttonPanel = new JPanel();
    JPanel middlePanel = new JPanel();
    JPanel topPanel = new JPanel();
    PLabel iorString = new PLabel(this);
    PLabel titleText = new PLabel(this);
    JButton btnMenuItem1 = new CMA5000JNoFocusButton();
    JButton btnMenuItem2 = new CMA5000JNoFocusButton();


    buttonPanel.setLayout(new GridLayout());
    middlePanel.setLayout(new GridBagLayout());
    iorString.setHorizontalAlignment(SwingConstants.TRAILING);
    //This is a modal Dialog.
    setResizable(false);
    setModal(true);
    titleText.setBorder(BorderFactory.createEtchedBorder());
    titleText.setHorizontalAlignment(SwingConstants.CENTER);
    topPanel.setLayout(new GridLayout());
    iorText.setBorder(BorderFactory.createLoweredBevelBorder());


    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    buttonPanel.add(btnMenuItem1, null);
    buttonPanel.add(btnMenuItem2, null);
    getContentPane().add(middlePanel, BorderLayout.CENTER);

    middlePanel.add(iorText, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST,
                                                 GridBagConstraints.
                                                 HORIZONTAL, new Insets(0, 0, 0,
                                                                        30), 221,
                                                 11));

    middlePanel.add(iorString, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 35, 15));
    getContentPane().add(topPanel, BorderLayout.NORTH);
    topPanel.add(titleText, null);

    btnMenuItem1.setText(otdrBaseRes.getStringResource("P1"));
    btnMenuItem2.setText(otdrBaseRes.getStringResource("P2"));
    titleText.setText(otdrBaseRes.getStringResource("PDI1"));
    iorString.setText(otdrBaseRes.getStringResource("PDI2") + ": ");
    // Read-only, so typing does not change the value; only the key adapter's steps do.
    iorText.setEditable(false);
    iorText.setBackground(Color.white);

    setSize(new Dimension(280, 160));

    Font defaultFont = SetupPanel.getButtonDefaultFont();

    btnMenuItem1.setFont(defaultFont);
    btnMenuItem2.setFont(defaultFont);

    btnMenuItem1.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Accepting needs no further write, since each step has already been passed to t6.
        isCancelled = false;
        dispose();
      }
    });

    btnMenuItem2.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Cancelling sends the value saved in show back to t6 before closing.
        isCancelled = true;
        setIOR(startIOR);
        dispose();
      }
    });

    iorText.addKeyListener(new PopDialIORKeyAdapter(this));
  }

  public void show()
  {
    // Listener registration must come before super.show, because show on a modal dialog blocks
    // until the dialog closes.
    startIOR = getIOR();
    instrument.addT6Listener(this);
    super.show();
  }

  public void dispose()
  {
    super.dispose();
    instrument.removeT6Listener(this);
  }

  public void hide()
  {
    super.hide();
    instrument.removeT6Listener(this);
  }

  public boolean isCancelled()
  {
    return isCancelled;
  }

  /**
   * Returns the field's value, or 1.46 when it reads 0.0, which getIOR also returns when the text
   * cannot be parsed.
   */
  public double getOtherIor()
  {
    double ior = getIOR();
    if (ior == 0.0)
    {
      ior = 1.46;
    }
    return ior;
  }

  public void T6Changed(final T6Event e)
  {
    // FIBER_TYPE is the IOR change; keep marker A on the same data point.
    if (e.getType() == T6Event.FIBER_TYPE && tracePanel != null)
    {
      // Converts the saved data point back to km under the new IOR.
      tracePanel.setAMarkerKM(t6.getKmFromDataPoint(dataPoint));
    }
  }

  final void setCaretPosition()
  {
    // Selects from the start of the text to just past the edited digit: for 1.468200, decimalPos 0
    // selects "1.4" and decimalPos 5 selects all eight characters.
    final int caretPosition = 0;
    iorText.setCaretPosition(caretPosition);
    iorText.moveCaretPosition(caretPosition + decimalPos + 3);
  }

  final void incrementIOR()
  {
    // The step is 10^-(decimalPos+1): 0.1 at decimalPos 0, 0.000001 at decimalPos 5. The result is
    // capped at IOR_MAX.
    double newIOR = getIOR() + Math.pow(10, -(decimalPos + 1));
    newIOR = Math.min(newIOR, OTDRProperties.IOR_MAX);
    setIOR(newIOR);
  }

  final void decrementIOR()
  {
    double newIOR = getIOR() - Math.pow(10, -(decimalPos + 1));
    // Floor of IOR_MIN, matching the IOR_MAX cap in incrementIOR.
    newIOR = Math.max(newIOR, OTDRProperties.IOR_MIN);
    setIOR(newIOR);
  }

  private double getIOR()
  {
    double ret = 0;
    try
    {
      // Any parse failure is swallowed and leaves 0.
      ret = formatter.doubleValue(iorText.getText());
    }
    catch (Throwable t)
    {}
    return ret;
  }

  private void setIOR(final double ior)
  {
    // The shown text is rounded to six decimals, while t6 receives the unrounded double, e.g.
    // 1.468 plus 0.1 may carry a tiny binary error.
    iorText.setText(formatter.format(ior));
    t6.setIOR(ior);
    setCaretPosition();
  }
}
