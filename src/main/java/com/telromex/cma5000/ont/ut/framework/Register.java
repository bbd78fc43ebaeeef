/*
 * Models a register of up to 16 bits paired with a mask of the same width, with both whole-value
 * and single-bit access to each. The whole-value setters and getters clip through iSize, and
 * getRegisterValue also ANDs in the mask, so it reports only bits that are both set and enabled by
 * the mask. The single-bit methods work on the raw fields and never apply iSize. Bit indexes
 * outside 0 to 15 always read as "0", and writes to them change nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

class Register
{
   /**
    * Raw register bits. While the mask is still 0 (its default), getRegisterValue and
    * getRegister() report 0 whatever is stored here.
    */
   private int iRegister = 0;
   private int iMask = 0;
   /**
    * Bit pattern used as a clip by the whole-value methods. The default 0x7fff keeps bits 0 to 14,
    * so bit 15 never survives setRegister(int) and never shows in getRegisterValue.
    */
   private int iSize = 0x7fff;

   Register()
   { }

   /**
    * The size is applied as a bit pattern, not a bit count: 0xff keeps bits 0 to 7, while 8 would
    * keep only bit 3.
    */
   Register( int size )
   {
      iSize = size;
   }

   public int getRegisterValue()
   {
      // With the default size, register 0x0F and mask 0x05, this gives 0x7fff & 0x0F & 0x05 = 5.
      return ( iSize & iRegister & iMask );
   }

   public String getRegister()
   {
      return String.valueOf( iSize & iRegister & iMask );
   }

   /**
    * Reads one raw bit of iRegister, ignoring both iSize and iMask, and returns it as "1" or "0".
    */
   public String getRegister( int bit )
   {
      String sResult = "0";
      int iResult = 0;

      // Each case isolates one bit: bit 3 of 0x0A gives 0x0A & 0x08 = 8. An unmatched index leaves
      // iResult at 0.
      switch( bit )
      {
         case 0:
            iResult = iRegister & 0x01;
            break;
         case 1:
            iResult = iRegister & 0x02;
            break;
         case 2:
            iResult = iRegister & 0x04;
            break;
         case 3:
            iResult = iRegister & 0x08;
            break;
         case 4:
            iResult = iRegister & 0x10;
            break;
         case 5:
            iResult = iRegister & 0x20;
            break;
         case 6:
            iResult = iRegister & 0x40;
            break;
         case 7:
            iResult = iRegister & 0x80;
            break;
         case 8:
            iResult = iRegister & 0x100;
            break;
         case 9:
            iResult = iRegister & 0x200;
            break;
         case 10:
            iResult = iRegister & 0x400;
            break;
         case 11:
            iResult = iRegister & 0x800;
            break;
         case 12:
            iResult = iRegister & 0x1000;
            break;
         case 13:
            iResult = iRegister & 0x2000;
            break;
         case 14:
            iResult = iRegister & 0x4000;
            break;
         case 15:
            iResult = iRegister & 0x8000;
            break;
      }

      // Shifting back by the index turns the isolated bit into 0 or 1, e.g. 8 >> 3 = 1.
      return String.valueOf( iResult >> bit );
   }

   public void setRegister( int val )
   {
      // Bits outside iSize are dropped: with a size of 0xff, the value 0x1234 is stored as 0x34.
      iRegister = iSize & val;
   }

   /**
    * For bits 0 to 14, a positive val sets the bit and zero or a negative val clears it. No iSize
    * clip is applied, so a bit set here can read as "1" through getRegister(bit) yet stay hidden
    * from getRegisterValue.
    */
   public void setRegister( int bit, int val )
   {
      switch ( bit )
      {
         case 0:
            if( val > 0 ) iRegister |= 0x01;
            else iRegister &= (~0x01 );
            break;
         case 1:
            if( val > 0 ) iRegister |= 0x02;
            else iRegister &= (~0x02 );
            break;
         case 2:
            if( val > 0 ) iRegister |= 0x04;
            else iRegister &= (~0x04 );
            break;
         case 3:
            if( val > 0 ) iRegister |= 0x08;
            else iRegister &= (~0x08 );
            break;
         case 4:
            if( val > 0 ) iRegister |= 0x10;
            else iRegister &= (~0x10 );
            break;
         case 5:
            if( val > 0 ) iRegister |= 0x20;
            else iRegister &= (~0x20 );
            break;
         case 6:
            if( val > 0 ) iRegister |= 0x40;
            else iRegister &= (~0x40 );
            break;
         case 7:
            if( val > 0 ) iRegister |= 0x80;
            else iRegister &= (~0x80 );
            break;
         case 8:
            if( val > 0 ) iRegister |= 0x100;
            else iRegister &= (~0x100 );
            break;
         case 9:
            if( val > 0 ) iRegister |= 0x200;
            else iRegister &= (~0x200 );
            break;
         case 10:
            if( val > 0 ) iRegister |= 0x400;
            else iRegister &= (~0x400 );
            break;
         case 11:
            if( val > 0 ) iRegister |= 0x800;
            else iRegister &= (~0x800 );
            break;
         case 12:
            if( val > 0 ) iRegister |= 0x1000;
            else iRegister &= (~0x1000 );
            break;
         case 13:
            if( val > 0 ) iRegister |= 0x2000;
            else iRegister &= (~0x2000 );
            break;
         case 14:
            if( val > 0 ) iRegister |= 0x4000;
            else iRegister &= (~0x4000 );
            break;
         case 15:
            iRegister &= (~0x8000 );
            break;
      }
   }

   public int getMaskValue()
   {
      // Unlike getRegisterValue, this result does not depend on the register bits.
      return ( iSize & iMask );
   }

   public String getMask()
   {
      return String.valueOf( iSize & iMask );
   }

   /**
    * Uses the same extraction as getRegister(int), applied to the raw mask, so iSize is ignored
    * here as well.
    */
   public String getMask( int bit )
   {
      String sResult = "0";
      int iResult = 0;

      switch( bit )
      {
         case 0:
            iResult = iMask & 0x01;
            break;
         case 1:
            iResult = iMask & 0x02;
            break;
         case 2:
            iResult = iMask & 0x04;
            break;
         case 3:
            iResult = iMask & 0x08;
            break;
         case 4:
            iResult = iMask & 0x10;
            break;
         case 5:
            iResult = iMask & 0x20;
            break;
         case 6:
            iResult = iMask & 0x40;
            break;
         case 7:
            iResult = iMask & 0x80;
            break;
         case 8:
            iResult = iMask & 0x100;
            break;
         case 9:
            iResult = iMask & 0x200;
            break;
         case 10:
            iResult = iMask & 0x400;
            break;
         case 11:
            iResult = iMask & 0x800;
            break;
         case 12:
            iResult = iMask & 0x1000;
            break;
         case 13:
            iResult = iMask & 0x2000;
            break;
         case 14:
            iResult = iMask & 0x4000;
            break;
         case 15:
            iResult = iMask & 0x8000;
            break;
      }

      return String.valueOf( iResult >> bit );
   }

   public void setMask( int val )
   {
      // Clipped through iSize like setRegister(int). Because the mask is ANDed into
      // getRegisterValue, a mask of 0x7fff passes every register bit the default size allows.
      iMask = iSize & val;
   }

   /**
    * Mirrors setRegister(int, int) on the mask: for bits 0 to 14, a positive val sets the mask
    * bit, which lets that register bit through getRegisterValue, and zero or a negative val clears
    * it.
    */
   public void setMask( int bit, int val )
   {
      switch ( bit )
      {
         case 0:
            if( val > 0 ) iMask |= 0x01;
            else iMask &= (~0x01 );
            break;
         case 1:
            if( val > 0 ) iMask |= 0x02;
            else iMask &= (~0x02 );
            break;
         case 2:
            if( val > 0 ) iMask |= 0x04;
            else iMask &= (~0x04 );
            break;
         case 3:
            if( val > 0 ) iMask |= 0x08;
            else iMask &= (~0x08 );
            break;
         case 4:
            if( val > 0 ) iMask |= 0x10;
            else iMask &= (~0x10 );
            break;
         case 5:
            if( val > 0 ) iMask |= 0x20;
            else iMask &= (~0x20 );
            break;
         case 6:
            if( val > 0 ) iMask |= 0x40;
            else iMask &= (~0x40 );
            break;
         case 7:
            if( val > 0 ) iMask |= 0x80;
            else iMask &= (~0x80 );
            break;
         case 8:
            if( val > 0 ) iMask |= 0x100;
            else iMask &= (~0x100 );
            break;
         case 9:
            if( val > 0 ) iMask |= 0x200;
            else iMask &= (~0x200 );
            break;
         case 10:
            if( val > 0 ) iMask |= 0x400;
            else iMask &= (~0x400 );
            break;
         case 11:
            if( val > 0 ) iMask |= 0x800;
            else iMask &= (~0x800 );
            break;
         case 12:
            if( val > 0 ) iMask |= 0x1000;
            else iMask &= (~0x1000 );
            break;
         case 13:
            if( val > 0 ) iMask |= 0x2000;
            else iMask &= (~0x2000 );
            break;
         case 14:
            if( val > 0 ) iMask |= 0x4000;
            else iMask &= (~0x4000 );
            break;
         case 15:
            iMask &= (~0x8000 );
            break;
      }
   }
}
