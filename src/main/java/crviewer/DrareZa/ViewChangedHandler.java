/*
 * Delegate for ViewChangedEvent; targets must declare a void method taking (Object,
 * ViewChangedEvent), because the constructor's descriptor string fixes that signature.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class ViewChangedHandler extends MulticastDelegate
   {
   public void invoke(Object sender, ViewChangedEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public ViewChangedHandler(Object target,String methodName)
       {
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/ViewChangedEvent;)V");
       }
   }
