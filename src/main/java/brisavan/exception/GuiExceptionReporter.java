/*
 * Shows every reported exception in a modal dialog. Each event is appended to a list model and
 * selected. Selecting it fires the list handler, which fills in the source, time and stack-trace
 * fields. The dialog is then packed, centred on its owner and shown. Dismiss only hides it, so
 * earlier events stay in the list for browsing.
 */
package brisavan.exception;

import brisavan.gui.GuiUtils;
import brisavan.gui.layout.TextEntryLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class provides a GUI for the browsing of Exceptions as they are thrown.
 *
 */
public class GuiExceptionReporter extends JDialog implements ExceptionHandlerListener {

	/**
	 * hh is the 12-hour clock, marked by a. SSSS pads milliseconds to four digits, so 45 ms prints
	 * as 0045.
	 */
	SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy @ hh:mm:ss.SSSS a");
	JLabel lblSource = getLabel("NA");		
	JLabel lblTime = getLabel("NA");
	JTextArea txtException = new JTextArea(10, 35);
	JButton btnDismiss = new JButton("Dismiss");
	JList lstExceptions;
	DefaultListModel mdlExceptions = new DefaultListModel();

	public GuiExceptionReporter(Frame frame) {
		super(frame, "Exception Reporter", true);
		Container root = getContentPane();
		root.setLayout(new BorderLayout());

		/* TOP */
		JPanel pnlTop = new JPanel(new BorderLayout());
		pnlTop.setBorder(new TitledBorder("Exceptions"));

		// Each entry is shown through the event's toString, which is the throwable's class name.
		lstExceptions = new JList(mdlExceptions);
		// Single selection keeps getSelectedIndex pointing at exactly the one event shown below.
		lstExceptions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstExceptions.addListSelectionListener(new ListHandler());
		JScrollPane jspList = new JScrollPane(lstExceptions);
		// Horizontal scrolling is off, so long class names are clipped to the list's width.
		jspList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jspList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jspList.setPreferredSize(new Dimension(200, 100));
		pnlTop.add(jspList, BorderLayout.CENTER);

		root.add(pnlTop, BorderLayout.NORTH);

		/* CENTER */
		JPanel pnlCenter = new JPanel(new BorderLayout());
		pnlCenter.setBorder(new TitledBorder("Exception Report"));
			JPanel pnlcTop = new JPanel(new TextEntryLayout(5, 5));
			pnlcTop.setBorder(new EmptyBorder(5, 5, 5, 5));
			pnlcTop.add(getLabel("Object Source:"));
			pnlcTop.add(lblSource);
			pnlcTop.add(getLabel("Time of occurence:"));
			pnlcTop.add(lblTime);
		pnlCenter.add(pnlcTop, BorderLayout.NORTH);
		
			JPanel pnlcCenter = new JPanel(new BorderLayout());
			pnlcCenter.add(getLabel("Stack Trace"), BorderLayout.NORTH);
			// The stack trace is for reading only.
			txtException.setEditable(false);
			JScrollPane jspTxt = new JScrollPane(txtException);
			jspTxt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			pnlcCenter.add(jspTxt, BorderLayout.CENTER);
		pnlCenter.add(pnlcCenter, BorderLayout.CENTER);

		root.add(pnlCenter, BorderLayout.CENTER);

		/* BOTTOM */
		JPanel pnlBottom = new JPanel();
		pnlBottom.add(btnDismiss);
		btnDismiss.addActionListener(new DismissHandler());
		root.add(pnlBottom, BorderLayout.SOUTH);		
	}

	public void exceptionThrown(ExceptionHandlerEvent e){
		mdlExceptions.addElement(e);
		// Selecting the new last index fires valueChanged, which calls setException, so the newest
		// event is the one displayed.
		lstExceptions.setSelectedIndex(mdlExceptions.size() - 1);
   	// The dialog is modal, so this call blocks the reporting thread until Dismiss hides the
   	// dialog.
   	show();
	}

	public void show(){
		// Packing first fixes the dialog's size, so the centring uses the final dimensions.
		pack();
		GuiUtils.centerComponentAtComponent(this, getOwner());
		super.show();
	}

	/**
	 * i must be a valid index into the model. The fields are refilled from the event stored at
	 * that position.
	 */
	public void setException(int i){
		ExceptionHandlerEvent event = (ExceptionHandlerEvent)mdlExceptions.elementAt(i);
		String source = event.getSource().toString().trim();
		lblSource.setToolTipText(source);
		// The label keeps at most 50 characters, 47 plus "...". A 60-character source shows its
		// first 47 characters, and the tooltip holds the full text.
		if(source.length() > 50) source = source.substring(0, 47) + "...";
		lblSource.setText(source);
		lblTime.setText(dateFormatter.format(new Date(event.getTimeOfOccurrence())));
		StringWriter stringWriter = new StringWriter();
		// The stack trace is printed into an in-memory writer, so it can be placed in the text
		// area.
		event.getException().printStackTrace(new PrintWriter(stringWriter));
		txtException.setText(stringWriter.getBuffer().toString());
	}
	
	public static JLabel getLabel(String text){
		JLabel lbl = new JLabel(text);
		lbl.setForeground(Color.black);
		return lbl;
	}
	
	/**
	 * Demo: two events are raised on a throwaway frame. The second is added only after the first
	 * modal showing is dismissed.
	 */
	public static void main(String[] args){
		JFrame frame = new JFrame();
		GuiExceptionReporter d = new GuiExceptionReporter(frame);
		d.exceptionThrown(new ExceptionHandlerEvent(frame, new RuntimeException(";klasjdfl;kasjf ;laskjf asdlkf jas")));
		d.exceptionThrown(new ExceptionHandlerEvent(frame, new RuntimeException("12 12 ;klasjdfl;kasjf ;laskjf asdlkf jas")));
	}	

	class ListHandler implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			// Intermediate selection events, such as those during a drag, are skipped; only the
			// settled selection updates the fields.
			if(!e.getValueIsAdjusting())
				setException(lstExceptions.getSelectedIndex());
		}
	}
		
	class DismissHandler implements ActionListener {
		public void actionPerformed(ActionEvent e){ 
			// Hiding leaves the list model untouched, so the next exception is appended to the
			// earlier ones.
			hide();
		}
	}

}
