/*
 * Delegate for StopButtonClickedEvent: invoke packs sender then event into an array whose order
 * must match the void (Object, event) descriptor.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class StopButtonClickedHandler extends MulticastDelegate
   {
   public void invoke(Object sender, StopButtonClickedEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public StopButtonClickedHandler(Object target,String methodName)
       {
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/StopButtonClickedEvent;)V");
       }
   }
