package ro.ixlano.java.components.TcpIpServer.Workers;

import java.net.Socket;

import ro.ixlano.java.components.TcpIpServer.Servers.ServerThread;

/**
 * This class is the interface for all the 
 * workers that will be building the
 * engine layer over the TcpIp connections
 *
 */


public interface WorkerInterface
{
	// request to set the owner of the worker
	public void	setOwner(ServerThread theOwner);

	// calling this will have the signification that the worker is comenced
	public void	startWorker();

	// this request will close all the sockets and prepare the handler for
	// being removed	
	public void stopWorker();

	// this method will send a TcpIp level message, and will remove the
	// worker from the table
	public void dropConnection( String szMessage );

	// this will set the socket for the worker to work
	public void	setSocket( Socket sSocket );

}
