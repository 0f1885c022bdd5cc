/*
 * Delegate type for the selection-formula click: invoke boxes sender and event into one array and
 * hands it to the multicast dispatch.
 */
package crviewer.DrareZa;

import com.ms.lang.MulticastDelegate;

public  final class SelectionFormulaButtonClickedHandler extends MulticastDelegate
   {
   public void invoke(Object sender, SelectionFormulaButtonClickedEvent args)
       {
       invokeHelperMulticast(new Object[] { sender, args });
       }

   public SelectionFormulaButtonClickedHandler(Object target,String methodName)
       {
       // The descriptor requires a bound method that returns void and takes (Object,
       // SelectionFormulaButtonClickedEvent).
       super(target, methodName, "(Ljava/lang/Object;Lcrviewer/DrareZa/SelectionFormulaButtonClickedEvent;)V");
       }
   }
