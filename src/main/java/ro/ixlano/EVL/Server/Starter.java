package ro.ixlano.EVL.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

import ro.ixlano.EVL.Shutdown.ShutdownModule;
import ro.ixlano.EVL.Utils.Constants;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class Starter
{
    /**
     * Used by log until init replaces it with the directory given on the command line.
     */
    static String initPath = "c:";

    
    public static void log(String line)
    {
        try
        {
            // Opens EVLDEBUG.log in append mode on each call and closes it afterwards. Any failure
            // is swallowed, so logging never interrupts the caller.
            PrintWriter m_Writer = new PrintWriter(
                new FileWriter(initPath + File.separator + "EVLDEBUG.log", true), true);
            m_Writer.println("Log " + (new Date()) + " : " + line);
            m_Writer.flush();
            m_Writer.close();
        }
        catch(Exception e)
        {
            ;
        }
        ;
    }
    
    
    /**
     * Starts the server on the base directory given as the only argument; when the JVM is asked
     * to end (Ctrl-C, SIGTERM) the shutdown procedure runs first.
     */
    public static void main(String[] args)
    {
        // Runs with no arguments throw ArrayIndexOutOfBoundsException here, before the hook is
        // added or the server starts.
        init(args[0]);
        // The hook is added before start, so shutdown runs on JVM exit even if start failed part
        // way.
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                shutdown();
            }
        });
        start();
    }

    public static void start()
    {
        System.out.println("Starting ... !");
        EVLTcpIpServer m_Server = new EVLTcpIpServer();
        m_Server.start();
    }

    public static void init(String initPath)
    {
        Starter.initPath = initPath;
        Constants.setEVLBaseDirecory(initPath);
        
        try
        {
            File f = new File(Starter.initPath + File.separator + "DEBUG.log");
            // Output goes to DEBUG.log only when that file already exists; otherwise System.out
            // stays on the console.
            if (!f.exists())
            {
                return ;              
            }
            // Opening with append false empties the existing DEBUG.log on every start.
            PrintStream m_OutStream = new PrintStream(
                new FileOutputStream(Starter.initPath + File.separator + "DEBUG.log",
                                     false));
            System.setOut(m_OutStream);
        }
        catch (Exception e)
        {
            // log already writes under the new initPath, because it was assigned above.
            log("Exception redirecting output exception : " + e);
        }
    }
    
    public static void shutdown()
    {
        try
        {
			// With no ShutdownModule stored, sm is null and the NullPointerException is caught and
			// printed below, as is a ClassCastException for a different stored type.
			ShutdownModule sm = (ShutdownModule)ObjectStorage.getObject("ShutdownModule");
			sm.startShutdown();
        }
        catch(Exception e)
        {
            System.out.println("Unable to initiate the Shutdown procedure : "+e);
        }
    }
}
