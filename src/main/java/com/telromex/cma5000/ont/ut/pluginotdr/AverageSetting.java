/*
 * Averaging setting copied from a GSAverageSetting, where count is either a number of averages or,
 * when timeTest is set, a duration in seconds.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

class AverageSetting
{
  boolean timeTest;
  int count;
  
  AverageSetting(GSAverageSetting As) {
    timeTest = As.timeTest;
    count = As.count;
  }
  
  boolean isTimedTest()
  {
    return timeTest;
  }
  
  int getCount()
  {
    return count;
  }
  
  /**
   * Has no effect on count-based settings; for a timed test, setTimeLength(30) makes getCount()
   * return 30.
   */
  void setTimeLength(int secs) {
    if (timeTest) {
      count = secs;
    }
  }
}
