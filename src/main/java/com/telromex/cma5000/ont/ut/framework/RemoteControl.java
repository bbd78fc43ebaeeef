/*
 * Serves a line-based command protocol over a socket and, when requested, over serial port COM1,
 * with only one port allowed to hold the session at a time. Every port event goes through the
 * synchronized handlePortEvent, which tracks the owning port in openSession. OPEN claims the
 * session and CLOSE releases it and closes that connection. Any other command is passed to the
 * single registered listener on the Swing event thread, and the response that listener sets is
 * written back to the port. A one-shot Swing Timer, restarted by each handled command, closes the
 * session after a period of inactivity.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

  class RemoteControl implements serialEventListener, socketEventListener
  {
    /**
     * Values for openSession. NONE means no port holds the session, while SERIAL and SOCKET are
     * compared against portEvent.getPortType().
     */
    final static int NONE = 0;
    final static int SERIAL = 1;
    final static int SOCKET = 2;

    private final static String OPEN_COMMAND = "OPEN";
    private final static String CLOSE_COMMAND = "CLOSE";
    private final static String OK_RESPONSE = "OK";
    private final static String BUSY_RESPONSE = "BUSY";
    private final static String RELEASE_COMM_COMMAND = "FC_RELEASE_COMPORT";
    /**
     * Every text line sent back ends with a carriage return only.
     */
    private final static String NEWLINE = "\r";
    final static int DEFAULT_PORT = 2277;
    /**
     * Given in milliseconds as Swing Timer expects, so 300000 is five minutes.
     */
    private final static int DEFAULT_INACTIVITY_TIMEOUT = 300000;

    //client/host interface fields
    private int openSession = NONE;
    //for excluding anyone else from HOSTCMD's
    private Timer timer;
    /**
     * Only element 0 is ever notified, and addRemoteControlListener adds a listener only when none
     * is registered.
     */
    private final Vector listeners = new Vector( 1 );

    private SerialConnection serialConnection = null;


    RemoteControl()
    {
        this( DEFAULT_PORT, true );
    }


    RemoteControl( int port )
    {
        this( port, false );
    }


    RemoteControl( int port, boolean monitorComm )
    {
        // Serial monitoring is set up only when monitorComm is true and JackBoard.isJackCMA5000()
        // returns true. Otherwise serialConnection stays null, which is why every later use of it
        // is null-guarded.
        if( monitorComm )
            if( JackBoard.isJackCMA5000() )
                serialConnection = new SerialConnection( "COM1" );
            else
                SystemMonitor.normal( "COMM Remote Control needs to be implemented for non CMA5000 platforms" );

        final SocketConnection socketConnection = new SocketConnection( port );

        if( serialConnection != null ) serialConnection.addSerialEventListener( this );
        socketConnection.addSocketEventListener( this );

        timer = new Timer( DEFAULT_INACTIVITY_TIMEOUT, new ActionListener() {
            public void actionPerformed( ActionEvent evt ) {
                timer.stop();
                SystemMonitor.normal( "Remote Control inactivity timout!" );
                // The close runs off the event dispatch thread, since a port thread may hold the
                // lock while it waits on that thread.
                new Thread( new Runnable() {
                    public void run() {
                        synchronized( RemoteControl.this )
                        {
                            // Rechecked under the lock: if a CLOSE already ended the session, or a
                            // command restarted the timer before this thread got the lock, nothing
                            // is closed.
                            if( openSession == NONE || timer.isRunning() ) return;
                            fireCloseEvent();
                            openSession = NONE;
                        }
                        // Closed outside the lock: a port thread holds its connection's lock
                        // while it waits for this one.
                        if( serialConnection != null ) serialConnection.closeConnection();
                        socketConnection.closeConnection();
                    }
                } ).start();
            }
        } );
        // One-shot, so a single inactivity period triggers at most one close until the timer is
        // started again.
        timer.setRepeats( false );
    }


    void setInactivityTimeout( int timeout )
    {
        // The initial delay is the one that start and restart use, so a new timeout takes effect
        // from the next command.
        timer.setInitialDelay( timeout );
    }


    int getInactivityTimeout()
    {
        return timer.getInitialDelay();
    }


    void setDefaultInactivityTimeout()
    {
        setInactivityTimeout( DEFAULT_INACTIVITY_TIMEOUT );
    }


    public void serialEventAction( SerialEvent serialEvent )
    {
        handlePortEvent( serialEvent );
    }


    public void socketEventAction( SocketEvent socketEvent )
    {
        handlePortEvent( socketEvent );
    }


    // Handle registering listeners
    synchronized void addRemoteControlListener( remoteControlListener listener )
    {
       // A second listener is ignored without notice while the first one stays registered.
       if( listeners.size() == 0 ) listeners.addElement( listener );
    }


    synchronized void removeRemoteControlListener( remoteControlListener listener )
    {
       listeners.removeElement( listener );
    }


    private void fire( final remoteControlEvent event )
    {
        // With no listener, the event gets no response, and sendResponse then logs and writes
        // nothing.
        if( listeners.size() == 0 ) return;

        java.lang.Runnable runner = new java.lang.Runnable()
        {
            public void run()
            {
                ( (remoteControlListener)listeners.elementAt(0) ).requestResponse( event );
            }
        };

        // invokeAndWait blocks the port thread, which still holds this object's lock, until the
        // listener returns. A failure is only logged, so the event may reach sendResponse without
        // a response.
        try { SwingUtilities.invokeAndWait( runner ); }
        catch( Exception exception ) { SystemMonitor.throwable( exception ); }
    }


    private void fireOpenEvent()
    {
        // Unlike fire, this calls the listener directly on the port thread rather than on the
        // Swing event thread.
        if( listeners.size() == 0 ) return;

        ( (remoteControlListener)listeners.elementAt(0) ).sessionOpen();
    }


    private synchronized void fireCloseEvent()
    {
        if( listeners.size() == 0 ) return;

        ( (remoteControlListener)listeners.elementAt(0) ).sessionClose();
    }


    private remoteControlEvent requestCommand( BufferedReader br )
    {
        String cmd = "";

        try { cmd = br.readLine(); }
        catch( IOException ioException ) { SystemMonitor.throwable( ioException ); }
        // readLine returns null at end of stream. Mapping that to "" keeps the command comparisons
        // from failing, and an empty command is handled as an application command.
        if( cmd == null ) cmd = "";

        return new remoteControlEvent( this, cmd );
    }


    /**
     * A binary reply is sent as a header "length,checksum" then a carriage return, then the raw
     * bytes. The checksum is the byte sum wrapped to a signed byte: the bytes {100, 100} add up to
     * 200, which wraps to -56 and gives the header "2,-56".
     */
    private static void sendResponse( remoteControlEvent event, DataOutputStream dos, BufferedReader br )
    {
        if( !event.isResponse() ) { SystemMonitor.debug( "Remote Control: No response provided!" ); return; }

        //send a binary
        if( event.isBinaryResponse() )
        {
          byte checkSum = 0;
          byte[] binResult = event.getBinaryResponse();
          for( int k=0; k< binResult.length; k++ ) checkSum += binResult[k];

          try
          {
              SystemMonitor.debug( "Remote Control: Binary response, length = " + binResult.length );
              dos.writeBytes( binResult.length + "," + checkSum + NEWLINE );
              dos.flush();
              // Blocks until the peer sends one character; its value is discarded and acts only as
              // a go-ahead before the payload.
              br.read();
              dos.write( binResult );
              dos.flush();
          }
          catch( IOException ioException ) { SystemMonitor.throwable( ioException ); }
        }
        //send a string
        else if( event.isStringResponse() )
        {
            try
            {
                SystemMonitor.debug( "Remote Control: String response, content = " + event.getStringResponse() );
                dos.writeBytes( event.getStringResponse() + NEWLINE );
                dos.flush();
            }
            catch( IOException ioException ) { SystemMonitor.throwable( ioException ); }
        }
        else SystemMonitor.normal( "Unexpected remote control response type" );
    }


    /**
     * Synchronized, so events from the serial and socket ports are handled one at a time in the
     * order they take the lock.
     */
    private synchronized void handlePortEvent( PortEvent portEvent )
    {
        //each port event handled in order received
        final int portType = portEvent.getPortType();
        final BufferedReader reader = portEvent.getReader();
        final DataOutputStream writer = portEvent.getWriter();

        //do not allow user on one port to disturb user on another port
        if( openSession != portType && openSession != NONE )
        {
            try
            {
                reader.readLine();
                writer.writeBytes( BUSY_RESPONSE + NEWLINE );
                writer.flush();
            }
            catch( IOException ioException ) { SystemMonitor.throwable( ioException ); }
        }

        //user currently open and connected to UT
        else
        {
            // Runs for any event from the owning port, or from any port while no session is open;
            // each branch below then restarts or stops the timer.
            timer.start();

            //grab the command and check to see what type
            remoteControlEvent event = requestCommand( reader );
            // Commands are matched exactly and case-sensitively against the whole line.
            if( event.getCommand().equals( OPEN_COMMAND ) )
            {
                //if not already open via SOCKET or SERIAL, proceed (ignore any more OPEN-s)
                if( openSession == NONE )
                {
                    openSession = portType;
                    fireOpenEvent();
                }

                event.setStringResponse( OK_RESPONSE );
                sendResponse( event, writer, reader );
                timer.restart();
            }
            else if( event.getCommand().equals( CLOSE_COMMAND ) )
            {
                // Stopped even when no session is open. CLOSE never writes a response.
                timer.stop();
                //only honor if session open
                if( openSession != NONE )
                {
                    fireCloseEvent();
                    openSession = NONE;
                    ((ExternalPortMonitor)portEvent.getSource()).closeConnection();
                }
            }
            else if( event.getCommand().equals( RELEASE_COMM_COMMAND ) )
            {
                timer.restart();
                // Releasing the serial monitor is honoured only for a socket session; for any
                // other port no response is written.
                if( openSession == SOCKET )
                {
                    if( serialConnection != null ) serialConnection.releaseCommMonitor();
                    event.setStringResponse( OK_RESPONSE );
                    sendResponse( event, writer, reader );
                }
            }
            //handle application commands
            else
            {
                // Reaching this branch means either this port owns the session or no session is
                // open, so a command sent before OPEN gets ERR=NO_SESSION.
                if( openSession == portType ) { fire( event ); }
                else { event.setStringResponse( "ERR=NO_SESSION" ); }
                sendResponse( event, writer, reader );
                timer.restart();
            }
        }
    }
}
