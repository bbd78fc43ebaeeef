package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * <p>Holds <code>PlugIn</code> graph data.</p>
 */
public class GraphData
{
  // instance variables
  private short[]  min;
  private short[]  max;

  // constructors

  GraphData()
  {
    // Empty arrays, never null, so callers can read length without a null check.
    this.min = new short[0];
    this.max = new short[0];
  }

  GraphData(GSGraphData graphData)
  {
    // Keeps the source arrays themselves, so later writes to either array show through here.
    this.min = graphData.min;
    this.max = graphData.max;
  }

  /**
   * @param min short[]
   * @param max short[]
   */
  public GraphData(short[] min, short[] max)
  {
    this.min = min;
    this.max = max;
  }

  //
  // gets

  /**
   * <p>Gets the minima from the PlugIn graph data.</p>
   * @return min - Minima data
   */
  public short[] getMin()
  {
    return min;
  }

  /**
   * <p>Gets the maxima from the PlugIn graph data.</p>
   * @return max - Maxima data
   */
  public short[] getMax()
  {
    return max;
  }
}
