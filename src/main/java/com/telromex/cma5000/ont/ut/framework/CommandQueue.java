package com.telromex.cma5000.ont.ut.framework;

class CommandQueue
{
   protected ScpiCommand[] array;
   protected int start;
   protected int end;
   protected boolean full;

   /**
    * Constructor to create a new empty queue.
    * @param maxsize The maximum number of items the queue can contain.
    */
   public CommandQueue(int maxsize)
   {
      // Make the queue.
      array = new ScpiCommand[maxsize];

      // Set the pointers.
      end = 0;
      start = 0;

      // Set the flag.
      full = false;
   }

   /**
    * Check whether or not the queue is empty.
    * @return <b>true</b> if the queue is empty
    */
   public boolean isEmpty()
   {
      return (start == end && !full);
   }

   /**
    * Check whether or not the queue is full.
    * @return <b>true</b> if the queue is full
    */
   public boolean isFull()
   {
      return full;
   }

   /**
    * Insert an item into the queue.
    * @param o The item to insert.
    */
   public void insert(ScpiCommand o)
   {
      if (!full)
      {
         start = (++start) % array.length; // Increment with wrap around - modular arithmetic
         array[start] = o; // Set the item.
      }

      // Set the full flag when the queue gets full
      if (start == end)
         full = true;
   }

   /**
    * Remove the item at the queue.
    * @return The ScpiCommand removed from the queue.
    */
   public ScpiCommand remove()
   {
      if (full)
      {
         // The flag will no longer be true.
         full = false;
      }
      else if (isEmpty())
      {
         // Cannot remove from an empty queue.
         return null;
      }

      // Increment with wrap around - modular arithmetic.
      end = (++end) % array.length;

      // Return the removed item.
      return (array[end]);
   }

   /**
    * Reset the queue to mark it at empty.
    */
   public void empty()
   {
      for(int i = 0; i < array.length; i++)
      {
         array[i] = null;
      }
      end = 0;
      start = 0;
      full = false;
   }
}
