/*
 * Delegate for ViewChangingEvent: invoke wraps sender and event in an Object array for
 * invokeHelperMulticast, matching the descriptor given to super.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class ViewChangingHandler extends MulticastDelegate
   {
   public void invoke(Object sender, ViewChangingEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public ViewChangingHandler(Object target,String methodName)
       {
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/ViewChangingEvent;)V");
       }
   }
