/*
 * Marshals systemInfo values to and from CORBA streams and Any containers, and builds the TypeCode
 * that describes them. read and write walk the twelve fields in one fixed order and hand each to
 * the matching struct or sequence helper, so the byte layout is the fields' encodings laid end to
 * end. type assembles the whole nested description inline, member by member, instead of calling
 * the sub-helpers' type methods, and caches the result in a static field. insert, extract and
 * systemInfoHolder all go through these same read, write and type methods.
 */
package com.telromex.cma5000.ont.ut.framework;

public class systemInfoHelper
{
  /**
   * Null until the first type() call; from then on every call returns this same object.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.systemInfo s)
  {
    // The Any is labelled with the full systemInfo TypeCode before write puts the twelve fields
    // into its output stream.
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static com.telromex.cma5000.ont.ut.framework.systemInfo extract (org.omg.CORBA.Any any)
  {
    // Decodes the Any's stream with read, taking the fields in the same twelve-step order that
    // write uses.
    return read (any.create_input_stream ());
  }

  /**
   * Builds the TypeCode from the innermost pieces outward: primitives, then octet-sequence
   * aliases, then each nested struct, then sequence wrappers, then the outer struct. Each nested
   * description here must stay in step with what the matching sub-helper actually reads and
   * writes, because nothing links the two.
   */
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type != null)
      return _type;

    // With no arguments, ORB.init returns the singleton ORB, which serves here only as a TypeCode
    // factory.
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();

     // begin _type initialization
    org.omg.CORBA.StructMember _members0[] = null;
    // Twelve slots, indexes 0 to 11, one per systemInfo field and in the same order that read and
    // write use. Slots 0 to 6 hold structs and slots 7 to 11 hold sequences of structs.
    _members0 = new org.omg.CORBA.StructMember [12];
    org.omg.CORBA.TypeCode _tcOf_members0 = null;
    // _members1 is reallocated for each nested struct with that struct's own member count, for
    // example 3 for systemOS and 4 for systemProcessor, and is then handed to create_struct_tc.
    org.omg.CORBA.StructMember _members1[] = null;
    org.omg.CORBA.TypeCode _tcOf_members1 = null;

    // struct member sysOS
    _members1 = new org.omg.CORBA.StructMember [3];
    // struct member version
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // Each octet-valued member is built in three steps: the primitive octet, an unbounded sequence
    // of it (bound 0), then an alias named UnboundedOctetSeq carrying UnboundedOctetSeqHelper's
    // repository id.
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "version",
      _tcOf_members1,
      null);
    // struct member servicePack
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "servicePack",
      _tcOf_members1,
      null);
    // struct member build
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // build is the third and last systemOS member, so the three-slot _members1 is full once it is
    // set.
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[2] = new org.omg.CORBA.StructMember (
      "build",
      _tcOf_members1,
      null);
    // The three collected members become the systemOS struct TypeCode, which is stored as member 0
    // of the outer struct. _tcOf_members0 only ever holds the finished type of the current outer
    // member.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemOSHelper.id (), "systemOS", _members1);
    _members0[0] = new org.omg.CORBA.StructMember (
      "sysOS",
      _tcOf_members0,
      null);
    // struct member sysBIOS
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member version
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // sysBIOS gets a fresh two-slot _members1, so the array already passed to create_struct_tc for
    // systemOS is left untouched.
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "version",
      _tcOf_members1,
      null);
    // struct member date
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "date",
      _tcOf_members1,
      null);
    // This is the same two-member layout that systemBIOSHelper.type builds on its own, so a change
    // to systemBIOS needs both places updated.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.id (), "systemBIOS", _members1);
    _members0[1] = new org.omg.CORBA.StructMember (
      "sysBIOS",
      _tcOf_members0,
      null);
    // struct member sysMemory
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member total
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
    // Numeric members skip the sequence and alias steps and use the primitive unsigned 32-bit
    // tk_ulong directly.
    _members1[0] = new org.omg.CORBA.StructMember (
      "total",
      _tcOf_members1,
      null);
    // struct member avalable
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
    // The member name is spelled avalable. TypeCode.equal takes member names into account, so
    // renaming it changes the TypeCode.
    _members1[1] = new org.omg.CORBA.StructMember (
      "avalable",
      _tcOf_members1,
      null);
    // The two ulong members make up systemMemory, which goes into slot 2 of the outer struct.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemMemoryHelper.id (), "systemMemory", _members1);
    _members0[2] = new org.omg.CORBA.StructMember (
      "sysMemory",
      _tcOf_members0,
      null);
    // struct member sysProcessor
    _members1 = new org.omg.CORBA.StructMember [4];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member generation
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
    // systemProcessor mixes kinds: name and description are octet-sequence aliases, while
    // generation and clockSpeed are plain tk_ulong values, giving four members in that order.
    _members1[1] = new org.omg.CORBA.StructMember (
      "generation",
      _tcOf_members1,
      null);
    // struct member description
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[2] = new org.omg.CORBA.StructMember (
      "description",
      _tcOf_members1,
      null);
    // struct member clockSpeed
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);
    _members1[3] = new org.omg.CORBA.StructMember (
      "clockSpeed",
      _tcOf_members1,
      null);
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemProcessorHelper.id (), "systemProcessor", _members1);
    _members0[3] = new org.omg.CORBA.StructMember (
      "sysProcessor",
      _tcOf_members0,
      null);
    // struct member sysVideoController
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member modeDescription
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "modeDescription",
      _tcOf_members1,
      null);
    // systemVideoController, in slot 4, has two octet-sequence members, name then modeDescription.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemVideoControllerHelper.id (), "systemVideoController", _members1);
    _members0[4] = new org.omg.CORBA.StructMember (
      "sysVideoController",
      _tcOf_members0,
      null);
    // struct member sysKeyboard
    _members1 = new org.omg.CORBA.StructMember [1];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // systemKeyboard and systemMouse, in slots 5 and 6, each have one member, so _members1 is
    // allocated with length 1.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemKeyboardHelper.id (), "systemKeyboard", _members1);
    _members0[5] = new org.omg.CORBA.StructMember (
      "sysKeyboard",
      _tcOf_members0,
      null);
    // struct member sysMouse
    _members1 = new org.omg.CORBA.StructMember [1];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // The mouse description has the same shape as the keyboard one but carries its own repository
    // id from systemMouseHelper, so the two struct TypeCodes stay distinct.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemMouseHelper.id (), "systemMouse", _members1);
    _members0[6] = new org.omg.CORBA.StructMember (
      "sysMouse",
      _tcOf_members0,
      null);
    // struct member sysParallelPort
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member type
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "type",
      _tcOf_members1,
      null);
    // Collection members get two extra layers: the element struct is wrapped in an unbounded
    // sequence, and that sequence is then aliased. For sysParallelPort this gives the alias
    // UnboundedSystemParallelPortSeq over a sequence of systemParallelPort, a struct of two
    // octet-sequence aliases, stored in slot 7.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemParallelPortHelper.id (), "systemParallelPort", _members1);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    // The alias id comes from UnboundedSystemParallelPortSeqHelper, the same helper that read and
    // write use for this field.
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedSystemParallelPortSeqHelper.id (), "UnboundedSystemParallelPortSeq", _tcOf_members0);
    _members0[7] = new org.omg.CORBA.StructMember (
      "sysParallelPort",
      _tcOf_members0,
      null);
    // struct member sysSerialPort
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member type
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "type",
      _tcOf_members1,
      null);
    // sysSerialPort repeats the parallel-port pattern with its own struct and alias ids and lands
    // in slot 8.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemSerialPortHelper.id (), "systemSerialPort", _members1);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.id (), "UnboundedSystemSerialPortSeq", _tcOf_members0);
    _members0[8] = new org.omg.CORBA.StructMember (
      "sysSerialPort",
      _tcOf_members0,
      null);
    // struct member sysLogicalDisk
    _members1 = new org.omg.CORBA.StructMember [4];
    // struct member driveName
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "driveName",
      _tcOf_members1,
      null);
    // struct member description
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "description",
      _tcOf_members1,
      null);
    // struct member totalSize
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // totalSize is an octet sequence, not a number, so disk sizes travel as raw bytes whose format
    // this TypeCode does not define.
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[2] = new org.omg.CORBA.StructMember (
      "totalSize",
      _tcOf_members1,
      null);
    // struct member freeSpace
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // freeSpace takes the same octet-sequence form as totalSize.
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[3] = new org.omg.CORBA.StructMember (
      "freeSpace",
      _tcOf_members1,
      null);
    // The four-member systemLogicalDisk struct is wrapped in a sequence, then aliased as
    // UnboundedSystemLogicalDiskSeq, and placed in slot 9.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemLogicalDiskHelper.id (), "systemLogicalDisk", _members1);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedSystemLogicalDiskSeqHelper.id (), "UnboundedSystemLogicalDiskSeq", _tcOf_members0);
    _members0[9] = new org.omg.CORBA.StructMember (
      "sysLogicalDisk",
      _tcOf_members0,
      null);
    // struct member sysUSBBusDev
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member type
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "type",
      _tcOf_members1,
      null);
    // USB devices, in slot 10, use the same name-and-type element shape as the ports.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemUSBBusDevHelper.id (), "systemUSBBusDev", _members1);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.id (), "UnboundedSystemUSBBusDevSeq", _tcOf_members0);
    _members0[10] = new org.omg.CORBA.StructMember (
      "sysUSBBusDev",
      _tcOf_members0,
      null);
    // struct member sysPCMCIABusDev
    _members1 = new org.omg.CORBA.StructMember [2];
    // struct member name
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[0] = new org.omg.CORBA.StructMember (
      "name",
      _tcOf_members1,
      null);
    // struct member type
    _tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members1 = orb.create_sequence_tc (0, _tcOf_members1);
    _tcOf_members1 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members1);
    _members1[1] = new org.omg.CORBA.StructMember (
      "type",
      _tcOf_members1,
      null);
    // PCMCIA devices fill slot 11, the last one, so every entry of _members0 is set before the
    // outer struct is built.
    _tcOf_members0 = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemPCMCIABusDevHelper.id (), "systemPCMCIABusDev", _members1);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedSystemPCMCIABusDevSeqHelper.id (), "UnboundedSystemPCMCIABusDevSeq", _tcOf_members0);
    _members0[11] = new org.omg.CORBA.StructMember (
      "sysPCMCIABusDev",
      _tcOf_members0,
      null);
    // The outer struct is created and cached only now, with all twelve slots filled. An exception
    // in any earlier step leaves _type null, so the next call starts over.
    _type = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemInfoHelper.id (), "systemInfo", _members0);
    // end _type initialization

    return _type;
  }

  /**
   * Repository id given to the outer struct TypeCode in type().
   */
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemInfo:1.0";
  }

  /**
   * Builds a new systemInfo and fills it field by field. Each sub-helper consumes exactly its own
   * part of the stream, so these calls must stay in this order to line up with write.
   */
  public static com.telromex.cma5000.ont.ut.framework.systemInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.framework.systemInfo value = new com.telromex.cma5000.ont.ut.framework.systemInfo ();
    // sysOS comes first on the wire, matching slot 0 of the TypeCode.
    value.sysOS = com.telromex.cma5000.ont.ut.framework.systemOSHelper.read (istream);
    value.sysBIOS = com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.read (istream);
    value.sysMemory = com.telromex.cma5000.ont.ut.framework.systemMemoryHelper.read (istream);
    value.sysProcessor = com.telromex.cma5000.ont.ut.framework.systemProcessorHelper.read (istream);
    value.sysVideoController = com.telromex.cma5000.ont.ut.framework.systemVideoControllerHelper.read (istream);
    value.sysKeyboard = com.telromex.cma5000.ont.ut.framework.systemKeyboardHelper.read (istream);
    value.sysMouse = com.telromex.cma5000.ont.ut.framework.systemMouseHelper.read (istream);
    // The five sequence helpers return arrays, which are assigned straight to the collection
    // fields.
    value.sysParallelPort = com.telromex.cma5000.ont.ut.framework.UnboundedSystemParallelPortSeqHelper.read (istream);
    value.sysSerialPort = com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.read (istream);
    value.sysLogicalDisk = com.telromex.cma5000.ont.ut.framework.UnboundedSystemLogicalDiskSeqHelper.read (istream);
    value.sysUSBBusDev = com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.read (istream);
    value.sysPCMCIABusDev = com.telromex.cma5000.ont.ut.framework.UnboundedSystemPCMCIABusDevSeqHelper.read (istream);
    return value;
  }

  /**
   * Writes the twelve fields in the fixed order that read expects. A failure partway through
   * leaves the earlier fields already written to ostream.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.systemInfo value)
  {
    // value itself must not be null: value.sysOS is read before any output, so a null value throws
    // NullPointerException with nothing written.
    com.telromex.cma5000.ont.ut.framework.systemOSHelper.write (ostream, value.sysOS);
    com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.write (ostream, value.sysBIOS);
    com.telromex.cma5000.ont.ut.framework.systemMemoryHelper.write (ostream, value.sysMemory);
    com.telromex.cma5000.ont.ut.framework.systemProcessorHelper.write (ostream, value.sysProcessor);
    com.telromex.cma5000.ont.ut.framework.systemVideoControllerHelper.write (ostream, value.sysVideoController);
    com.telromex.cma5000.ont.ut.framework.systemKeyboardHelper.write (ostream, value.sysKeyboard);
    com.telromex.cma5000.ont.ut.framework.systemMouseHelper.write (ostream, value.sysMouse);
    // The five collection fields go through their sequence helpers in slot order 7 to 11, the same
    // order read uses.
    com.telromex.cma5000.ont.ut.framework.UnboundedSystemParallelPortSeqHelper.write (ostream, value.sysParallelPort);
    com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.write (ostream, value.sysSerialPort);
    com.telromex.cma5000.ont.ut.framework.UnboundedSystemLogicalDiskSeqHelper.write (ostream, value.sysLogicalDisk);
    com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.write (ostream, value.sysUSBBusDev);
    // sysPCMCIABusDev is the last field, both here and in read.
    com.telromex.cma5000.ont.ut.framework.UnboundedSystemPCMCIABusDevSeqHelper.write (ostream, value.sysPCMCIABusDev);
  }

}
