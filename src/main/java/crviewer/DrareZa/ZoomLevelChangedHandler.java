/*
 * Delegate for ZoomLevelChangedEvent; the bound method must be void and accept (Object,
 * ZoomLevelChangedEvent), as the constructor's descriptor demands.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class ZoomLevelChangedHandler extends MulticastDelegate
   {
   public void invoke(Object sender, ZoomLevelChangedEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public ZoomLevelChangedHandler(Object target,String methodName)
       {
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/ZoomLevelChangedEvent;)V");
       }
   }
