package com.telromex.ont.graphcontrol;

//
// FILE: GraphDebug.java
//
// Contains: Utility classes
//
//

//
//
//      CLASS :  GraphDebug
//
// This class only contains logic to debug the graph
///////////////////////////////////////////////////////////////////////////////
public class GraphDebug {

    private boolean bDebug;

    /**
     * The no-argument form starts with output on.
     */
    public GraphDebug() {
        bDebug = true;
    }

    public GraphDebug(boolean bd) {
        bDebug = bd;
    }

//
//      FUNCTION :  setDebug
//
    public void setDebug(boolean bVal)
    {
        bDebug = bVal;
    }

    public boolean getDebug(){
        return bDebug;
    }

    public void print(String s){
        // Output goes to standard output only while debugging is on.
        if(bDebug)
            System.out.println(s);
    }

}
