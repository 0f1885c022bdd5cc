/*
 * Runs a worker thread that takes message wrappers from an input queue and answers statistics
 * requests. While the shared DBManager reports work in progress, the loop sleeps instead of
 * reading, so no request is handled during database maintenance. Each dequeued wrapper is stored
 * in a field that every process method reads to send its reply, so processing depends on this
 * single thread. Addon statistics requests go to the gatekeeper statistic module, group messages
 * are forwarded to the management queue, and any other message gets an InfoMessage reply.
 */
package ro.ixlano.EVL.Statistics;

import ro.ixlano.ELA.Message.InfoMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.ELA.Message.MsgQueue;
import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Addon.GateKeeperAddon.GatekeeperStatisticModule;
import ro.ixlano.EVL.Message.Groups.GenericGroupMsg;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.DBManagement.DBManager;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;
import ro.ixlano.java.components.ObjectStorage.ObjectStorage;

public class StatisticsModule extends Thread{
	private MsgQueue inQueue;
	/**
	 * Holds the wrapper currently being handled; run sets it before dispatch, and the process
	 * methods reply through its writer.
	 */
	private MessageWraper wraper;

	private DBManager dbManager = null;
	private GatekeeperStatisticModule addonStModule = new GatekeeperStatisticModule();

	/**
	 * metoda este aparelul de baza;
	 * trimite mesajele
	 */
	private void processStatisticMessage(Message msg){
		if(msg instanceof RequestAddonStatistics)
			processAddonStatisticsMessage(msg);
		else{
				InfoMessage InfMsg = new InfoMessage();
				InfMsg.setClientID(msg.getClientID());
				InfMsg.setResponse("Unknown message type");
				wraper.getWriter().writeObject(InfMsg);
		}
	}

	private void processMetaManagementMessage(Message msg){
		try{
			// If the lookup, the cast or the enqueue throws, for example because nothing is
			// registered under ManagementQueue, the catch sends the client an error reply instead.
			MsgQueue managementQueue = (MsgQueue)ObjectStorage.getObject("ManagementQueue");
			managementQueue.addMessage(wraper);
		}catch(Exception e){
			InfoMessage InfMsg = new InfoMessage();
			InfMsg.setClientID(msg.getClientID());
			InfMsg.setResponse("Error in the statistic module. The management queue is not in the common storage.");
			wraper.getWriter().writeObject(InfMsg);
		}
	}

	private void processMessage(Message msg){
		if(msg instanceof RequestAddonStatistics)
			processStatisticMessage(msg);
		else
		if(msg instanceof GenericGroupMsg)
			processMetaManagementMessage(msg);
		else{
			InfoMessage InfMsg = new InfoMessage();
			InfMsg.setClientID(msg.getClientID());
			InfMsg.setResponse("Unknown message type");
			wraper.getWriter().writeObject(InfMsg);
		}
	}

	private void processAddonStatisticsMessage(Message msg){

		AddonProperties ap = (AddonProperties)((RequestAddonStatistics)msg).getStorage();
		// The whole wrapper, not the cast message, is handed to the gatekeeper module.
		addonStModule.processStatisticRequest(wraper);
	}

	public void setINQueue(MsgQueue queue){
		inQueue = queue;
	}

	public void run(){
		// This must be registered before the thread starts. setINQueue must also have been called,
		// because a null inQueue throws outside the try blocks and ends the thread.
		dbManager = (DBManager)ObjectStorage.getObject("DBManager");
		while(true){
			if(dbManager.isWorking() == false){
				// A null result goes straight back to the top of the loop to poll again.
				Object msgWrap = inQueue.getMessage();
				if(msgWrap != null){
				System.out.println("Statistics Module");
				try{
					wraper = (MessageWraper)msgWrap;
					// An invalid wrapper is dropped without any reply to the client.
					if(wraper.isValid() == false){
							msgWrap = null; wraper = null;
							continue;
					}
					Message msg = wraper.getMessage();
					// A failure inside processing is answered with an InfoMessage, so the client
					// is not left waiting; the outer catch only logs.
					try{
						processMessage(msg);
							System.gc();
					}catch(Exception x){
						System.out.println("Statistics Module : Exception creating the report."); System.out.println("Exception e");
						InfoMessage InfMsg = new InfoMessage();
						InfMsg.setClientID(msg.getClientID());
						InfMsg.setResponse("Exception generating the statistic.");
						wraper.getWriter().writeObject(InfMsg);
					}
				}catch(Exception e){
					System.out.println("Exception in the Statistics Module : " + e);
				}

				}
			}else{
				try{
					// Waits 6000 ms before checking the DBManager flag again.
					Thread.sleep(6000);
				}catch(Exception e){}
			}
		}
	}

}
