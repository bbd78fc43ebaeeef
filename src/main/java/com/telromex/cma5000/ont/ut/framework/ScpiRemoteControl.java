package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * ScpiRemoteControl is the SCPI remote control facility.  It enables users 
 * to execute any front panel action/command using SCPI commands/queries.
 * This class monitors the serial port <i>and</i> socket listening port for
 * client requests.
 * 
 * @preliminary
 * @uml.dependency   supplier="com.telromex.cma5000.ont.ut.framework.ScpiRemoteControlEvent"
 * @uml.dependency   supplier="com.telromex.cma5000.ont.ut.framework.ScpiCommand"
 * @uml.dependency   supplier="com.telromex.cma5000.ont.ut.framework.ErrorEvent"
 */
public class ScpiRemoteControl 
    implements serialEventListener, socketEventListener {
    
    /*
     ***********************************************************************
     * Class fields
     ***********************************************************************
     */ 
    /**
     * CONNECTION_NONE
     */
    static final int CONNECTION_NONE = 0;
    
    /**
     * CONNECTION_SERIAL
     */
    static final int CONNECTION_SERIAL = 1;
    
    /**
     * CONNECTION_SOCKET
     */
    static final int CONNECTION_SOCKET = 2;
    
    /**
     * NEWLINE
     */
    private static final String NEWLINE = "\n";
    
    /**
     * By Default the listening port is 2288
     */
    static final int DEFAULT_PORT = 2288;
    
    /**
     * Do we have an open session with a client ?
     */
    private int openSession = CONNECTION_NONE;
    
    /**
     * Serial port connection
     */
    private SerialConnection serialConnection = null;
    
    /**
     * Socket communication port
     */
    private SocketConnection socketConnection = null;
    
    /**
     * Input reader from socket/serial
     */
    private BufferedReader reader = null;
    
    /**
     * Output writer from socket/serial
     */
    private DataOutputStream writer = null;
    
    /**
     * Upon an exception while executing a command 
     * an error is placed in errorEventQueue 
     */
    private ErrorEventQueue errorEventQueue = null;
    
    /**
     * Output Messages
     */
    private OutputQueue outputQueue = null;
    
    /** 
     * Command Queue used for handling commands chains 
     */
    private CommandQueue commandQueue = null;
    
    /** 
     * SCPI Command Parser 
     */
    private ScpiParser parser;
    
    /**
     * CMDSEP 
     */
    private static final String CMDSEP = ";";
    
    /**
     * DATASEP
     */
    private static final String DATASEP = ",";
    
    /** 
     * Present status byte register 
     */
    private Register statusByteRegister;
    
    /**
     *  Event status register 
     */
    private Register standardEventRegister;
    
    /** 
     * Questionable status register 
     */
    private Register questionableStatusRegister;
    
    /** 
     * Questionable instrument status register 
     */
    private Register questionableInstrumentStatusRegister;
    
    /** 
     * Instruments Questionable Status registers 
     */
    private Register questionableISummaryStatusRegister[];
     
    /** 
     * Operation status register 
     */
    private Register operationStatusRegister;
    
    /** 
     * Operation instrument status register 
     */
    private Register operationInstrumentStatusRegister;
    
    /** 
     * Instruments Operation Status registers 
     */
    private Register operationISummaryStatusRegister[];
    
    /** 
     * Instrument currently selected by remote control 
     */
    private int iSelectedInstrument = 0;
    
    /** 
     * Number of currently pending operations 
     */
    private int iNoOperationPending = 0;
    
    /** 
     * State of *OPC with no command in progress 
     */
    private boolean bOperationCompleteCommandState = false;
    
    /** 
     * State of *OPC? with no command in progress 
     */
    private boolean bOperationCompleteQueryState = false;
    
    /** 
     * Wait for all currently running operations to complete 
     */
    private boolean bWaitToContinue = false;



    /*
     * List of listeners hold references to all of the
     * subsystems that have registered interest in receiving
     * messages about commands or queries that have been received.
     */
    private final Vector listeners = new Vector(1);
    
    /** 
     * Reference of <code>MainFrame</code>.
     */
    protected MainFrame mainFrame;



    /*
     ***********************************************************************
     * Constructors, initializers and main
     ***********************************************************************
     */
    /**
     * Creates remote control with default port number
     * 
     * @param mf <code>MainFrame</code> reference.
     */
    ScpiRemoteControl(MainFrame mf){
        // Default construction also watches the COM1 serial port, but only on CMA5000 hardware.
        this(mf, DEFAULT_PORT, true);
    }
    
    /**
     * Creates remote control with a specific port number
     * 
     * @param mf <code>MainFrame</code> reference.
     * @param port the <code>ScpiRemoteControl</code>'s port
     */
    ScpiRemoteControl(MainFrame mf, int port){
        // With an explicit port only the socket is monitored, never the serial port.
        this(mf, port, false);
    }
    
    /**
     * Creates remote control with a specific port number
     * 
     * @param mf <code>MainFrame</code> reference.
     * @param port the <code>ScpiRemoteControl</code>'s port
     * @param monitorComm if true then COMM port is also active
     * 
     */
    ScpiRemoteControl(MainFrame mf, int port, boolean monitorComm){
      
        mainFrame = mf;

        if (monitorComm){
        	if (JackBoard.isJackCMA5000())
        		serialConnection = new SerialConnection("COM1");
        	else
        		SystemMonitor.normal("COMM Remote Control needs to be implemented for non CMA5000 platforms");
        }
        // On other platforms serialConnection stays null, so only the socket listener is
        // registered below.
        socketConnection = new SocketConnection(port);
        
        if (serialConnection != null)
        	serialConnection.addSerialEventListener(this);
        if (socketConnection != null)
        	socketConnection.addSocketEventListener(this);
              
        // The parser must exist before any registerScpiSubsystem call below, because each
        // registration hands the subsystem's commands to it.
        parser = new ScpiParser(this);
        // The error, output and command queues are each built with a capacity of 12 entries.
        errorEventQueue = new ErrorEventQueue(12);
        outputQueue = new OutputQueue(12);
        commandQueue = new CommandQueue(12);
        
        // The status byte and standard event registers are 8 bits wide (mask 0xff). The SCPI
        // status registers below are 15 bits wide (mask 0x7fff).
        statusByteRegister = new Register(0xff);
        
        standardEventRegister = new Register(0xff);
        // Bit 7 of the standard event register starts set. In the IEEE 488.2 layout this is the
        // power-on bit.
        setStandardEventRegister(7, 1);
        
        questionableStatusRegister = new Register(0x7fff);
        
        questionableInstrumentStatusRegister = new Register(0x7fff);
        
        // There is one summary register per instrument slot, indexed 0 to 15 by slot number.
        questionableISummaryStatusRegister = new Register[16];
        for (int i = 0; i < questionableISummaryStatusRegister.length; i++)
            questionableISummaryStatusRegister[i] = new Register(0x7fff);
            
        operationStatusRegister = new Register(0x7fff);
        
        operationInstrumentStatusRegister = new Register(0x7fff);
        
        operationISummaryStatusRegister = new Register[16];
        for (int i = 0; i < operationISummaryStatusRegister.length; i++)
            operationISummaryStatusRegister[i] = new Register(0x7fff);

        
        /*
         * Register the common commands
         */
        ScpiStarSubsystem CommonSubsystem = new ScpiStarSubsystem(this);
        // Subsystems are kept in registration order, and handleRST resets them in that same order.
        registerScpiSubsystem(CommonSubsystem);
        
        /*
         * Register the system commands
         */
        ScpiSystemSubsystem SystemSubsystem = new ScpiSystemSubsystem(this);
        registerScpiSubsystem(SystemSubsystem);
        
        /*
         * Register the status commands
         */
        ScpiStatusSubsystem StatusSubsystem = new ScpiStatusSubsystem(this);
        registerScpiSubsystem(StatusSubsystem);
        
        /*
         * this subsystem is registered as an
         * <code>InstrumentManagerListener</code> in order
         * to be notify about instrument installation/removal
         */
        /*
         * Register instrument commands
         */
        ScpiInstrumentSubsystem InstrumentSubsystem = new ScpiInstrumentSubsystem(this);
        registerScpiSubsystem(InstrumentSubsystem);
        // The instrument subsystem also listens for instruments being installed or removed,
        // besides handling its commands.
        mainFrame.addInstrumentManagerListener(InstrumentSubsystem);
    }



    /**
     * Registers the specified <code>ScpiSubsystem</code> as a listener
     * for all commands. The subsystem will now receive a message when 
     * any command or query is executed.
     * 
     * @param subSystem subsystem to register 
     */
    protected void registerScpiSubsystem(ScpiSubsystem subSystem) {
                    
        // The parser learns a subsystem's commands in the same step that adds it to the listener
        // list.
        parser.addScpiCommands(subSystem.getCommands());
        listeners.addElement(subSystem);
    }



    /**
     * Unregisters the specified <code>ScpiSubsystem</code> as a listener
     * for all commands. The subsystem will no longer receive a message when
     * any command or query is executed.
     *
     * @param subSystem subsystem to unregister
     */
    protected void unregisterScpiSubsystem(ScpiSubsystem subSystem) {
                    
        parser.removeScpiCommands(subSystem.getCommands());      
        listeners.removeElement(subSystem);
    }



    /**
     * Performs system and subsystem instrument reset commands
     */
    protected void handleRST(){
    
        if (listeners.size() == 0)
            return;
        
        Enumeration e = listeners.elements();
        while (e.hasMoreElements()){
            ScpiSubsystem listener = (ScpiSubsystem)e.nextElement();
            // Listeners are cast to ScpiSubsystem, so only ScpiSubsystem instances may ever be
            // added to the list.
            listener.handleRST();
        }
    }


    
    /*
     *************************************************************************
     * Socket or serial port listener
     *************************************************************************
     */ 
    /**
     * Action template for serial port communication
     */
    public void serialEventAction(SerialEvent serialEvent) {
        
        // Both port types funnel into the same synchronized handler.
        handlePortEvent(serialEvent);
    }
    
    
    
    /**
     * Action template for socket communication
     */
    public void socketEventAction(SocketEvent socketEvent) {
        
        handlePortEvent(socketEvent);
    }
    
    
    
    /*
     ***********************************************************************
     * Methods
     ***********************************************************************
     */ 
    /**
     * Executes Scpi command.
     * @preliminary
     */
    public void processScpiCommand(ScpiRemoteControlEvent event) {
    
    	ScpiCommand scpiCommand = null;

        try{
            /*
             * Get class command
             */
            String command = event.getCommand();

			boolean bResetTree = true;
			String currentCommand = "";
			// One line may hold several commands separated by ";". For example, "*CLS;*ESE 32"
			// yields two tokens, and each is parsed and run in turn.
			StringTokenizer tokenizer = new StringTokenizer(command, CMDSEP);
			SystemMonitor.normal("RECIEVED SCPI COMMAND(S): "+command);
			while (tokenizer.hasMoreElements()){
				currentCommand = tokenizer.nextToken();
				scpiCommand = null;
				
				try {
					// Only the first command on the line resets the parser's header tree. Later
					// ones are parsed relative to the preceding command, as SCPI compound commands
					// require.
					scpiCommand = parser.ParseCommand(currentCommand.trim(), bResetTree);
					if (bResetTree)
						bResetTree = false;
				} catch (Exception exception) {
					// A command that fails to parse queues error -100, and the loop goes on with
					// the next token.
					exception.printStackTrace();
		            addMessageToErrorQueue(-100, "Command error");
					SystemMonitor.normal("SCPI PARSER EXCEPTION FOR COMMAND: "+currentCommand);
				}
				
				// Each parsed command is queued and the queue is run at once. Execution can stop
				// here while wait-to-continue is in force, and held commands resume from
				// setNoOperationPending.
				if(scpiCommand != null){
					addCommandToCommandQueue(scpiCommand);
					SystemMonitor.normal("ADDED SCPI COMMAND TO QUEUE: "+scpiCommand.toStringAll());
					runCommandQueue();
				}
			}
        	// Replies from every command on the line are sent together, once the whole line has
        	// been handled.
        	runOutputQueue();
           
        } catch (Throwable throwable){
        	throwable.printStackTrace();
            SystemMonitor.throwable(throwable);
            addMessageToErrorQueue(-100, "Command error");
        }
    }



    /**
     * Sets operation pending  
     * @param val 
     */
    public void setNoOperationPending(boolean val){

        // A value of true releases one pending operation while any is counted. Any other call adds
        // one.
        if (val && (iNoOperationPending > 0))
            iNoOperationPending --;
        else
            iNoOperationPending ++;
        // When the count reaches zero, a deferred operation-complete command sets bit 0 of the
        // standard event register, and a deferred operation-complete query queues the reply "1".
        if ((iNoOperationPending == 0) && bOperationCompleteCommandState) {
            setStandardEventRegister(0, 1);
            bOperationCompleteCommandState = false;
           }
        if ((iNoOperationPending == 0) && bOperationCompleteQueryState) {
            addMessageToOutputQueue("1");   
            bOperationCompleteQueryState = false;
           }
        // Reaching zero lifts wait-to-continue and restarts both queues. Commands held back by the
        // wait run now, and their replies are sent.
        if (iNoOperationPending == 0){
            bWaitToContinue = false;
            runCommandQueue();
            runOutputQueue();
        }
    }



    /**
     * Is there no operation pending ?
     * @return true if no pending operation pending
     */
    private boolean isNoOperationPending() {
        return (iNoOperationPending == 0); 
    }



    /**
     * Set Operation Complete Command Active State 
     */    
    protected void setOperationCompleteCommandActiveState(){
    
          // With nothing pending, operation complete is flagged at once. Otherwise it is deferred
          // until setNoOperationPending brings the count to zero.
          if (isNoOperationPending())
              setStandardEventRegister (0, 1);
          else
              bOperationCompleteCommandState = true;
     }



     /**
      * Set Operation Complete Command Active State to Idle 
      */
     protected void setOperationCompleteCommandIdleState(){
     
       bOperationCompleteCommandState = false;
      }



     /**
      * Is Operation Complete Command in Idle State 
      * @return true if idle
      */
     protected boolean isOperationCompleteCommandIdleState(){
     
        return (!bOperationCompleteCommandState);
     }



     /**
      *  Set Operation Complete Query Active State 
      */   
     protected void setOperationCompleteQueryActiveState(){
     
        // With nothing pending, the reply "1" is queued at once. Otherwise it waits for the
        // pending count to reach zero.
        if (isNoOperationPending())
            addMessageToOutputQueue("1");
        else
            bOperationCompleteQueryState = true;
     }



     /**
      *  Set Operation Complete Query Idle State 
      */
     protected void setOperationCompleteQueryIdleState(){
     
         bOperationCompleteQueryState = false;
        }



     /**
      * Is Operation Complete Query in Idle State 
     * @return true if idle
    */   
     protected boolean isOperationCompleteQueryIdleState(){
     
         return (!bOperationCompleteQueryState);
     }



     /**
      * Set Wait To Continue  
      * @param val true or false 
      */    
     protected void setWaitToContinue (boolean val) {
     
        // Waiting is only set while an operation is pending, so a wait request made with nothing
        // pending has no effect.
        bWaitToContinue = !isNoOperationPending() && val;
     }



     /**
      * Is Wait To Continue 
      * @return true or false
      */
     protected boolean isWaitToContinue() {
     
        return bWaitToContinue;
     }



     /**
      * Set Selected Instrumetn 
      * @param i instrument ID
      */
     protected void setSelectedInstrument (int i) {
     
        iSelectedInstrument = i;
     }



    /**
    * Get Selected Instrument 
    * @return instrument ID
    */
    protected int getSelectedInstrument() {
        return iSelectedInstrument;
    }



    /**
    *  Get Status Byte Register
    * @return status byte register value
    */
    protected String getStatusByteRegister(){

        int status = statusByteRegister.getRegisterValue();
        // Only bit 6 survives the mask, so the reply is "64" or "0". For example, a register value
        // of 0x58 reads as "64".
        if (status > 0)
            status &= 0x0040; //0000.0000 0100.0000;
        return ""+status;
    }



    /**
     * Set Status Byte Register 
     * @param val status byte regoister value
     */
    protected void setStatusByteRegister(int val){

        // Bit 6 is kept as the summary of the whole byte: it is set when the value is nonzero
        // after the write and cleared when it is zero.
        statusByteRegister.setRegister(val);
        if (statusByteRegister.getRegisterValue() == 0)
            statusByteRegister.setRegister(6,0); 
        else
            statusByteRegister.setRegister(6,1); 
    }



    /**
     * Set Status Byte Register 
     * @param bit bit ID
     * @param val status byte regoister bit value
     */
    protected void setStatusByteRegister(int bit, int val){

        // The same bit 6 summary rule applies here as in the whole-byte setter.
        statusByteRegister.setRegister(bit, val);
        if (statusByteRegister.getRegisterValue() == 0)
            statusByteRegister.setRegister(6,0); 
        else
            statusByteRegister.setRegister(6,1); 
    }



    /**
    * Get Status Byte Register Mask 
    * @return status byte register mask value
    */
    protected String getStatusByteMask(){

        return statusByteRegister.getMask();
    }



    /**
    * Set Status Byte Register Mask 
    * @param val status byte regoister mask value
    */
    protected void setStatusByteMask(int val){

        statusByteRegister.setMask(val);
    }



    /**
    * Get Standard Event Register 
    * @return standard event register value
    */
    protected String getStandardEventRegister(){

        return standardEventRegister.getRegister();
    }



    /**
     * Get Standard Event Register 
     * @param bit bit ID
    * @return standard event register bit value
    */
    protected String getStandardEventRegister(int bit){

        return standardEventRegister.getRegister(bit);
    }



    /**
    * Set Stadard Event Register 
    * @param val  standard event register value
    */
    protected void setStandardEventRegister(int val){

        standardEventRegister.setRegister(val);
    }



    /**
    * Set Standard Event Register 
    * @param bit bit ID
    * @param val standard event regoister bit value
    */
    protected void setStandardEventRegister(int bit, int val){

        standardEventRegister.setRegister(bit, val);
    }



    /**
    * Get Standard Event Register Mask 
    * @return standard event register mask value
    */
    protected String getStandardEventMask(){

        return standardEventRegister.getMask();
    }



    /**
    * Set Stadard Event Register Mask 
    * @param val standard event regoister mask value
    */
    protected void setStandardEventMask(int val){

        standardEventRegister.setMask(val);
    }



    /**
    * Get Questionable Status Register 
    * @return questionable status register value
    */
    protected String getQuestionableStatusRegister(){

        return questionableStatusRegister.getRegister();
    }



    /**
     * Get Questionable Status Register 
    * @param bit bit ID
    * @return questionable status register bit value
    */
    protected String getQuestionableStatusRegister(int bit){

        return questionableStatusRegister.getRegister(bit);
    }



    /**
     * Set Questionable Status Register 
     * @param val questionable status register value
     */
    protected void setQuestionableStatusRegister(int val){

        questionableStatusRegister.setRegister(val);
        // Any nonzero questionable status sets summary bit 3 of the status byte. A zero value
        // clears it.
        if (questionableStatusRegister.getRegisterValue() == 0)
            setStatusByteRegister(3, 0);
        else
            setStatusByteRegister(3, 1);
    }



    /**
     * Set Questionable Status Register 
     * @param bit bit ID
     * @param val questionable status regoister bit value
     */
    protected void setQuestionableStatusRegister(int bit, int val){

        // The same bit 3 summary rule applies here as in the whole-register setter.
        questionableStatusRegister.setRegister(bit, val);
        if (questionableStatusRegister.getRegisterValue() == 0)
            setStatusByteRegister(3, 0);
        else
            setStatusByteRegister(3, 1);
    }



    /**
     * Get Questionable Status Register Mask 
     * @return questionable status register mask value
     */
    protected String getQuestionableStatusMask(){

        return questionableStatusRegister.getMask();
    }



    /**
     * Get Questionable Status Register Mask Bit
     * @param bit bit ID
     * @return questionable status register mask bit value
     */
    protected String getQuestionableStatusMask(int bit){

        return questionableStatusRegister.getMask(bit);
    }



    /**
    * Set Questionable Status Register Mask 
    * @param val questionable status regoister mask value
    */
    protected void setQuestionableStatusMask(int val){

        questionableStatusRegister.setMask(val);
    }



    /**
    * Set Questionable Status Register Mask Bit
    * @param bit bit ID
    * @param val questionable status regoister mask bit value
    */
    protected void setQuestionableStatusMask(int bit, int val){

        questionableStatusRegister.setMask(bit, val);
    }



    /**
    * Get Questionable Instrument Status Register 
    * @return questionable instrument status register value
    */
    protected String getQuestionableInstrumentStatusRegister(){

        return questionableInstrumentStatusRegister.getRegister();
    }



    /**
     * Get Questionable Status Register Bit
    * @param bit bit ID
    * @return questionable instrument status register bit value
    */
    protected String getQuestionableInstrumentStatusRegister(int bit){

        return questionableInstrumentStatusRegister.getRegister(bit);
    }



    /**
     * Set Questionable Status Register 
     * @param val questionable instrument status register value
     */
    protected void setQuestionableInstrumentStatusRegister(int val){

        questionableInstrumentStatusRegister.setRegister(val);
    }



    /**
     * Set Questionable Status Register 
     * @param bit bit ID
     * @param val questionable instrumetn status register bit value
     */
    protected void setQuestionableInstrumentStatusRegister(int bit, int val){

        questionableInstrumentStatusRegister.setRegister(bit, val);
    }



    /**
     * Get Questionable Instrument Status Register Mask 
     * @return questionable instrument status register mask value
     */
    protected String getQuestionableInstrumentStatusMask(){

        return questionableInstrumentStatusRegister.getMask();
     }



    /**
     * Set Questionable Instrument Status Register Mask 
     * @param val questionable instrument status register mask value
     */
    protected void setQuestionableInstrumentStatusMask(int val){

        questionableInstrumentStatusRegister.setMask(val);
    }



    /**
     * Get Questionable Instrument Summary Status Register 
     * @param ind instrument slot number
     * @return questionable instrument summary status register value
     */
    protected String getQuestionableISummaryStatusRegister(int ind){

        // ind must lie in 0 to 15, the size of the summary arrays; any other index throws.
        return questionableISummaryStatusRegister[ind].getRegister();
    }



    /**
     * Set Instrument Questionable Summary Status Register 
     * @param ind instrument slot number
     * @param val questionable instrument summary status register value
     */
    protected void setQuestionableISummaryStatusRegister(int ind, int val){

        questionableISummaryStatusRegister[ind].setRegister(val);
    }



    /**
     * Set Instrument Questionable Summary Status Register 
     * @param ind instrument slot number
     * @param bit bit ID
     * @param val questionable instrumetn summary status register bit value
     */
    public void setQuestionableISummaryStatusRegister(int ind, int bit, int val){

        questionableISummaryStatusRegister[ind].setRegister(bit, val);
    }



    /**
     * Get Instrument Questionable Summary Status Register Mask 
     * @param ind instrument slot number
     * @return questionable summary status register mask value
     */
    protected String getQuestionableISummaryStatusMask(int ind){

        return questionableISummaryStatusRegister[ind].getMask();
    }



    /**
     * Set Instrument Questionable Summary Status Register Mask 
     * @param ind instrument slot number
     * @param val questionable summary status register mask value
     */
    protected void setQuestionableISummaryStatusMask(int ind, int val){

        questionableISummaryStatusRegister[ind].setMask(val);
    }



    /**
     * Get Operation Status Register 
     * @return operation status register value
     */
    protected String getOperationStatusRegister(){

        return operationStatusRegister.getRegister();
    }



    /**
     * Get Operation Status Register Bit
    * @param bit bit ID
    * @return operation status register bit value
    */
    protected String getOperationStatusRegister(int bit){

        return operationStatusRegister.getRegister(bit);
    }



    /**
     * Set Operation Status Register 
     * @param val operation status register value
     */
    protected void setOperationStatusRegister(int val){

        operationStatusRegister.setRegister(val);
        // Any nonzero operation status sets summary bit 7 of the status byte. A zero value clears
        // it.
        if (operationStatusRegister.getRegisterValue() == 0)
            setStatusByteRegister(7, 0);
        else
            setStatusByteRegister(7, 1);
    }



    /**
     * Set Operation Status Register Bit
     * @param bit bit ID
     * @param val operation status regoister bit value
     */
    protected void setOperationStatusRegister(int bit, int val){

        // The same bit 7 summary rule applies here as in the whole-register setter.
        operationStatusRegister.setRegister(bit, val);
        if (operationStatusRegister.getRegisterValue() == 0)
            setStatusByteRegister(7, 0);
        else
            setStatusByteRegister(7, 1);
    }



    /**
     * Get Operation Status Register Mask 
     * @return operation status register mask value
     */
    protected String getOperationStatusMask(){

        return operationStatusRegister.getMask();
    }



     /**
      * Get Operation Status Register Mask Bit
      * @param bit bit ID
      * @return operation status register mask bit value
      */
    protected String getOperationStatusMask(int bit){

        return operationStatusRegister.getMask(bit);
    }



     /**
      * Set Operation Status Register Mask 
      * @param val operation status regoister mask value
      */
    protected void setOperationStatusMask(int val){

        operationStatusRegister.setMask(val);
    }



     /**
      * Set Operation Status Register Mask Bit
      * @param bit bit ID
      * @param val operation status regoister mask bit value
      */
    protected void setOperationStatusMask(int bit, int val){

        operationStatusRegister.setMask(bit, val);
    }



    /**
     * Get Operation Instrument Status Register 
     * @return operation instrument status register value
     */
    protected String getOperationInstrumentStatusRegister(){

        return operationInstrumentStatusRegister.getRegister();
    }



    /**
     * Set Operation Instrument Status Register 
     * @param val operation instrument status register value
     */
    protected void setOperationInstrumentStatusRegister(int val){

        operationInstrumentStatusRegister.setRegister(val);
        // Any nonzero instrument operation status sets bit 13 of the operation status register,
        // which in turn drives bit 7 of the status byte.
        if (operationInstrumentStatusRegister.getRegisterValue() == 0)
            setOperationStatusRegister(13, 0);
        else
            setOperationStatusRegister(13, 1);
    }



    /**
     * Set Operation Instrument Status Register Bit
     * @param bit bit ID
     * @param val operation instrument status regoister bit value
     */
    protected void setOperationInstrumentStatusRegister(int bit, int val){

        operationInstrumentStatusRegister.setRegister(bit, val);
        if (operationInstrumentStatusRegister.getRegisterValue() == 0)
            setOperationStatusRegister(13, 0);
        else
            setOperationStatusRegister(13, 1);
    }



    /**
     * Get Operation Instrument Status Register Mask 
     * @return operation instrument status register mask value
     */
    protected String getOperationInstrumentStatusMask(){

        return operationInstrumentStatusRegister.getMask();
     }



    /**
      * Set Operation Instrument Status Register Mask 
      * @param val operation instrument status register mask value
      */
    protected void setOperationInstrumentStatusMask(int val){

        operationInstrumentStatusRegister.setMask(val);
    }



    /**
     * Get Operation Instrument Summary Status Register 
     * @param ind instrument slot number
     * @return operation instrument summary status register value
     */
    protected String getOperationISummaryStatusRegister(int ind){

        return operationISummaryStatusRegister[ind].getRegister();
    }



    /**
     * Set Instrument Operation Summary Status Register 
     * @param ind instrument slot number
     * @param val operation instrument summary status register value
     */
    protected void setOperationISummaryStatusRegister(int ind, int val){

        // Slot ind maps to bit ind of the instrument operation register. For example, slot 3
        // becoming nonzero sets bit 3 there, then operation bit 13, then status byte bits 7 and 6.
        operationISummaryStatusRegister[ind].setRegister(val);
        if (operationISummaryStatusRegister[ind].getRegisterValue() == 0)
            setOperationInstrumentStatusRegister(ind, 0);
        else
            setOperationInstrumentStatusRegister(ind, 1);
    }



    /**
     * Set Instrument Operation Summary Status Register 
     * @param ind instrument slot number
     * @param bit bit ID
     * @param val operation instrumetn summary status register bit value
     */
    public void setOperationISummaryStatusRegister(int ind, int bit, int val){

        // This follows the same summary chain as the whole-register setter.
        operationISummaryStatusRegister[ind].setRegister(bit, val);
        if (operationISummaryStatusRegister[ind].getRegisterValue() == 0)
            setOperationInstrumentStatusRegister(ind, 0);
        else
            setOperationInstrumentStatusRegister(ind, 1);
    }



    /**
     * Get Instrument Operation Summary Status Register Mask 
     * @param ind instrument slot number
     * @return operation summary status register mask value
     */
    protected String getOperationISummaryStatusMask(int ind){

        return operationISummaryStatusRegister[ind].getMask();
    }



    /**
     * Set Instrument Operation Summary Status Register Mask 
     * @param ind instrument slot number
     * @param val operation summary status register mask value
     */
    protected void setOperationISummaryStatusMask(int ind, int val){

        operationISummaryStatusRegister[ind].setMask(val);
    }



    /**
     * Adds a string message to the output queue
     * @param msg message to add to queue
     */
    public void addMessageToOutputQueue(String msg){
        System.out.println("addMessageToOutputQueue="+msg);

        outputQueue.insert(new OutputMessage(msg));
        // Bit 4 of the status byte marks that a message is waiting in the output queue.
        setStatusByteRegister(4, 1);
    }



    /**
     * Adds a binary message to the output queue
     * @param msg message to add to queue
     */
    public void addMessageToOutputQueue(byte [] msg){


        outputQueue.insert(new OutputMessage(msg));
        setStatusByteRegister(4, 1);
    }



    /**
     * Adds a file message to the output queue
     * @param f file to add to queue
     */
    public void addMessageToOutputQueue(File f){


        outputQueue.insert(new OutputMessage(f));
        setStatusByteRegister(4, 1);
    }



    /**
     * Clears the output queue
     */
    protected void clearOutputQueue(){


        outputQueue.empty();
        setStatusByteRegister(4, 0);
    }




    /**
     * Returns next message in output queue
     * @return next message to remove from queue 
     */
    protected OutputMessage getNextMessage(){


        // Bit 4 is cleared only once the last message has been taken.
        OutputMessage msg = outputQueue.remove();
        if (outputQueue.isEmpty())
            setStatusByteRegister(4, 0);
        return msg;
    }



    /**
     * Handles output message
     */
    private void runOutputQueue() {
    
        if(!outputQueue.isEmpty()) {
            try {
                while (!outputQueue.isEmpty()){
            OutputMessage outputMessage = getNextMessage();
            if (outputMessage.isFileData()) {
                // A missing file is skipped, with no header and no data written.
                if (!outputMessage.file.exists()){
                    System.out.println("File ["+outputMessage.file.getName() + "] does not exist!");
                    continue;
                }
                // File replies use the definite-length block form: "#", then the digit count, then
                // the byte count. A 2500-byte file goes out as "#42500" followed by its bytes.
                int nSize = (int)outputMessage.file.length();
                String sSize = ""+nSize;
                int nDgts = sSize.length();
                writer.writeBytes("#"+nDgts+sSize);
			
                if(writer != null){
                     FileInputStream fis = null;
                     try {
                        fis =  new FileInputStream(outputMessage.file);
                        int dataSize = (int)outputMessage.file.length();
                        // The file is copied in chunks of up to 1000 bytes and deleted once it has
                        // been sent.
                        byte [] data = new byte[1000];
                        int count = 0;
        
                        while (dataSize > 0){
                            count = fis.read(data);
                            dataSize -= count;
                            
                             writer.write(data, 0, count);
                        }
                        fis.close();
                        outputMessage.file.delete();
                       } 
                    catch (Exception e){
                          e.printStackTrace();
                        }
                    finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException closeException) {
                                closeException.printStackTrace();
                            }
                        }
                    }
                   }
            }
            else {
                if (outputMessage.isBlockData()){
                    // Byte-array replies get the same "#" header. For example, 12 bytes give
                    // "#212" before the data.
                    int nSize = (outputMessage.bArray).length;
                    String sSize = ""+nSize;
                    int nDgts = sSize.length();
                    writer.writeBytes("#"+nDgts+sSize);
                }	
                    writer.write(outputMessage.bArray);
                  }
                   // String replies are joined with "; " while more messages follow, and the last
                   // one ends with a newline. Block and file replies get no separator.
                   if (!outputQueue.isEmpty()){
                       if (outputMessage.isStringData()) 
			             writer.writeBytes(CMDSEP + " ");
                     }
                    else{
                        if (outputMessage.isStringData())
                            writer.writeBytes(NEWLINE);
                          }
                   }
                // The writer is flushed once, after the whole queue has been written.
                writer.flush();
                 } 
            catch (java.io.IOException ioException) {
                // If a write fails, the loop ends and the messages not yet taken stay queued for
                // the next run.
                ioException.printStackTrace();
                SystemMonitor.throwable(ioException);
                    }
           }

    }



    /**
     * Adds a message to the Error Queue
     * @param err err message 
     * @param msg description text
     */
    public void addMessageToErrorQueue(int err, String msg){


        // Codes -100 to -198 set bit 5, -200 to -298 set bit 4, -300 to -398 set bit 3, and -400
        // to -498 set bit 2. Other codes set no bit here.
        if(errorEventQueue.insert(new ErrorEvent(err,  msg))) {

            if (err <= -100 && err > -199)
                setStandardEventRegister(5, 1);
            if (err <= -200 && err > -299)
                setStandardEventRegister(4, 1);
            if (err <= -300 && err > -399)
                setStandardEventRegister(3, 1);
            if (err <= -400 && err > -499)
                setStandardEventRegister(2, 1);
        }
        else {
            // When the queue refuses the entry, bit 3 of the standard event register is set
            // instead.
            setStandardEventRegister(3, 1);
        }
        // Bit 2 of the status byte is set even when the entry was refused.
        setStatusByteRegister(2, 1);
    }



    /**
     * Clears the error queue
     */
    protected void clearErrorEventQueue(){


        errorEventQueue.empty();
        setStatusByteRegister(2, 0);
    }



    /**
     * Returns next error in the error queue
     * @return next error string
     */
    protected String getNextError(){


        // Bit 2 clears once the last error has been read.
        String error = errorEventQueue.remove().toString();
        if (errorEventQueue.isEmpty())
            setStatusByteRegister(2, 0);
        return error;
    }



    /**
    * Set front Locked
    * @param locked true if front lock mode is ON
    * @param withUnlock passed on to the main frame
    */
    void setLocked(boolean locked, boolean withUnlock) {
        mainFrame.setLocked(locked, withUnlock);
    }



    /**
    * Is Front locked
    * @return true if front lock mode is ON 
    */
    boolean isLocked(){
        
        return mainFrame.isLocked();
    }



    /**
    * Set Front Light
    * @param val true if front light is ON
    */
    void setLightOn(boolean val){
    
        mainFrame.setLightOn(val);   
    }



    /**
    * Is Front Light ON 
    * @return true if front light on front panel is ON
    */
    boolean isLightOn(){

        return mainFrame.isLightOn();
    }



    /**
     * Adds interpreted command to command queue
     * @param cmd commands to add to queue
     */
    protected void addCommandToCommandQueue(ScpiCommand cmd){

        commandQueue.insert(cmd);
    }



    /**
     * Clears the command queue
     */
    protected void clearCommandQueue(){


        commandQueue.empty();
    }



    /**
     * Executes commands in command queue
     */
    private void runCommandQueue() {

            // The loop stops as soon as a command puts the remote control into wait-to-continue.
            // The rest stay queued until the pending count reaches zero or the queue is cleared.
            for (;!commandQueue.isEmpty() && !isWaitToContinue();)
                commandQueue.remove().handleCommand();
    }



    /**
     * Manages port communication
     * @param portEvent event received when input arrives 
     * on either the serial or socket port interface
     */
    private synchronized void handlePortEvent(PortEvent portEvent) {

        
        int portType = portEvent.getPortType();

        // The reader is replaced on every event. The writer is replaced only for the port that
        // owns the session, and runOutputQueue writes to whichever writer was stored last.
        reader = portEvent.getReader();

        // The first port to deliver a line claims the session. Nothing in this class releases it,
        // so later lines from the other port are read and dropped.
        if (openSession == portType || openSession == CONNECTION_NONE) {
            writer = portEvent.getWriter();

            String cmdString = "";
            try {
                // On a read error the command stays "", which yields an empty command line.
                cmdString = reader. readLine();
            } catch (java.io.IOException ioException) {
                SystemMonitor.throwable(ioException);
            }
            if (cmdString == null) cmdString = "";
       
            // Create an event that will be returned to the main class
            final ScpiRemoteControlEvent event = new ScpiRemoteControlEvent(this, cmdString);
        
            if (openSession == CONNECTION_NONE)
                openSession = portType;
        
            if (openSession == portType) {
                Runnable runner = new Runnable() {
                
                    public void run () {
                        processScpiCommand(event);
                    }
                };

                try {
                    // Commands run on the Swing event thread while this port thread blocks until
                    // they finish. The synchronized handler therefore serializes whole command
                    // lines from both ports.
                    SwingUtilities.invokeAndWait(runner);
                }
                catch (Exception exception) {
                    SystemMonitor.throwable(exception);
	        }
            }   
            else  
                event.setStringResponse("ERR=NO_SESSION");
         } 
        else {
            // another port owns the session: consume and discard the line
            try {
                reader. readLine();
            } catch (java.io.IOException ioException) {
                SystemMonitor.throwable(ioException);
            }
        }

    }
    

}
