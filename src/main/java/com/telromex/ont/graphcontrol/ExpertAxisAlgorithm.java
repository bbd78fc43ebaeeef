package com.telromex.ont.graphcontrol;

/*
  Expert Axis Algorithm: computes grid and subgrid positions for an axis.
*/

class ExpertAxisAlgorithm
{
  final static double MAX_GRID_SIZE = 1e7; // maximum grid spacing
  final static int MAX_DEC_DIGIT = -7; // initial decimal digit count
  final static int GRID_TYPE_COUNT = 3; // # of grid shapes supported
  final static double nextFactor[] = {2.0, 2.5, 2.0}; // grid shape sequence
  final static int digitsDiff[] = {1, 0, 0}; // grid position sequence
  final static int arr_subCount[] = {5, 5, 4}; // subgrid count

  /**
   * Spacing starts at 1e7 and is divided in turn by 2, 2.5 and 2, giving a 5, 2, 1 pattern. The
   * loop stops before the step that would fall below gridPreSize. Example: size 100 over 500 px,
   * minDist_Grid 50, maxGridLines 10 gives pixelSize 0.2 and gridPreSize 10, so the spacing is 10.
   * The dGrid, nGrid and nSubGrid arrays must hold every point written, since no bounds check is
   * done here.
   */
  static GridStructure calcAxis(  // return values
                                // grids.gridCount is # of grid points
                                // .dGrid[i] is the value on axis. i < .gridCount
                                // .nGrid[i] is the pixel offset. < .gridCount
                                // .subGridCount = # of subgrids
                                // .nSubGrid[i] pixel offset. < .subGridCount

                                // calculation input/output
                                int minDist_Grid, // <- min # of pixels between grids
                                int maxGridLines, // <- max # of divisions
                                double start, // <- value at start of axis
                                double size, // <- range of axis values (-delta)
                                int numPixels, // <- # of pixels
                                // are the results
                                GridStructure grids)
  {
// For the given axis range determine grid points
// and also determine subgrid points in between
    int subCount;
    double gridSize, subGridSize;
    double digitScan, gridPreSize;
    double gridValue;
    double pixelSize;
    double curr, subCurr;
    int iGridType;

    grids.gridCount = 0;
    grids.subGridCount = 0;

    if (size < 0.0) // handle negative axis
    {
      // Only the sign is dropped; start is not moved, so the range still runs upward from start.
      size = Math.abs(size);
    }

// Reject bogus sizes
    if (size > 0.0)
    {
      pixelSize = size / numPixels; // pixel size in units

// Determine initial grid spacing in units from pixels or max grid divisions
      gridPreSize =
          Math.max(minDist_Grid * pixelSize, // this is fixed.
                   size / maxGridLines); // number of grids depends on size

      gridSize = MAX_GRID_SIZE; // initial grid size

      grids.digits = MAX_DEC_DIGIT; // .digits = # decimal places to display

// Generate axis points from grid size until < minimum gridpixel count
      for (iGridType = 0; ; )
      {
        subCount = arr_subCount[iGridType]; // number of subgrids
        digitScan = gridSize / nextFactor[iGridType];

        // if resulting grid size below minimum get out and finish
        if (digitScan < gridPreSize) // break out if grid size too small
          break;

        gridSize = digitScan; // else differentiate

        // adjust decimal places to be displayed
        grids.digits += digitsDiff[iGridType]; // update decimal place count
        iGridType++;
        if (iGridType == GRID_TYPE_COUNT)
          iGridType = 0;
      }

      if (grids.digits < 0)
        grids.digits = 0;

      // After the loop, iGridType names the next factor. Spacings of 1 and 5 get 5 subgrids, and
      // spacing 2 gets 4 subgrids of 0.5.
      subCount = arr_subCount[iGridType]; // # of subgrids
      subGridSize = gridSize / subCount; // determine subgrid size in units

      // start with first box to scan from
      gridValue = Math.floor(start / gridSize) * gridSize;

      // generate all grids within value range
      for (curr = gridValue; curr < (start + size); curr += gridSize)
      {
        if (curr >= start)
        {
          grids.dGrid[grids.gridCount] = curr; // communicate grid curr
          // Grids round to the nearest pixel (+0.5) while subgrids truncate: value 10 at pixelSize
          // 0.2 is offset 50.
          grids.nGrid[grids.gridCount++] = (int) ( (curr - start) / pixelSize + 0.5);
        }

        // now go through and generate sub grid positions
        for (subCurr = curr, iGridType = 1; iGridType < subCount; iGridType++)
        {
          subCurr += subGridSize;
          if (subCurr >= start && subCurr < (start + size))
            grids.nSubGrid[grids.subGridCount++] = (int) ( (subCurr - start) / pixelSize);
        }

      }

      // Rounding can push the last grid to numPixels or beyond; only that last point is dropped.
      if (grids.gridCount > 0) // if too far over end, cut off last grid
        if (grids.nGrid[grids.gridCount - 1] >= numPixels)
        {
          grids.gridCount--;
        }

      if (grids.subGridCount > 0) // ...and last subgrid
        if (grids.nSubGrid[grids.subGridCount - 1] >= numPixels)
          grids.subGridCount--;

    } // end if size out of range
    return grids;
  } // end method: calcAxis

}
