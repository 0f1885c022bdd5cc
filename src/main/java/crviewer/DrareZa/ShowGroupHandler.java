/*
 * Delegate for ShowGroupEvent; the descriptor passed to super means the bound method must be void
 * and take (Object, ShowGroupEvent) in that order.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class ShowGroupHandler extends MulticastDelegate
   {
   public void invoke(Object sender, ShowGroupEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public ShowGroupHandler(Object target,String methodName)
       {
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/ShowGroupEvent;)V");
       }
   }
