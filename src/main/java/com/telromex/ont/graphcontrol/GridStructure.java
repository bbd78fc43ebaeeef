/*
 * Holds integer and double grid positions plus sub-grid values; the constructor adds five spare
 * slots, so maxGrids 10 gives arrays of 15, 15 and 75.
 */
package com.telromex.ont.graphcontrol;

class GridStructure
{
    int gridCount = 0;
    int subGridCount = 0;
    int digits = 0;
    int nGrid[]; // Integer-based grids (i.e. 1, 2, 3...)
    int nSubGrid[];
    double dGrid[]; // Float-based grids (i.e. -0.01, 0, 0.01)
    GridStructure(int maxGrids)
    {
        nGrid = new int[maxGrids+5];
        dGrid = new double[maxGrids+5];
        nSubGrid = new int[5*(maxGrids + 5)];
    }
}
