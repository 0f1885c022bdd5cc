package ro.ixlano.java.components.utils.synchronization;

/*A simple critical section class : implement the LOCK mechanism*/
public class CriticalSection {

	/*An object to be synchronized*/
	private Object oSynchronized=new Object();
	
	/*A flag to determine if the Critical Section is locked */
	private boolean m_bIsLocked=false;
	
	public CriticalSection()
	{
	}
	
	/*Method to lock.*/
	public void lock()
	{
		synchronized(this.oSynchronized)
		{
			// Loops because another woken thread may take the lock first; interrupts are ignored
			// and waiting resumes.
			while(m_bIsLocked){
				try{
					System.out.println("Thread "+Thread.currentThread().getName()+" in lock !  ");
					this.oSynchronized.wait();
				}
				catch(Exception e){}
			}
			m_bIsLocked= true;
		}
	}
	
	/*Method to know the status of the CriticalSection*/
	public boolean isLocked()
	{
		synchronized(oSynchronized)
		{
			return this.m_bIsLocked;
		}
	}
	
	/*Method to unlock*/
	public void unlock()
	{
		// No owner is kept, so any thread may unlock; unlocking an unlocked section does nothing.
		synchronized (oSynchronized)
		{
			if(m_bIsLocked)
			{
				m_bIsLocked= false;
				this.oSynchronized.notifyAll();
			}
		}
	}
	
}
