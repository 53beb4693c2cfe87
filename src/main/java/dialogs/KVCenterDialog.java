/*
 * Base for the program's modal dialogs, which centres a dialog of a given size on the screen and
 * disposes it when it is closed.
 */
package dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class KVCenterDialog extends JDialog
{
    private static final long serialVersionUID = 2180578043289155478L;

    
    /**Konstruktor fuer einen singleDialog
     * 
     * @param name example "hilfe"
     * @param papa
     * @param xSize
     * @param ySize
     */
    public KVCenterDialog(String name,JFrame papa,int xSize,int ySize)
    {	
    	super(papa,true);
    	setTitle(name);
    	setLayout(new BorderLayout());
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    	Dimension bildschirm=Toolkit.getDefaultToolkit().getScreenSize();
		
    	// The position is half the free screen space. For example, on a 1280x1024 screen a 700x300
    	// dialog goes to x=290, y=362. A dialog larger than the screen gets negative coordinates.
    	int y=(int) ((bildschirm.getHeight()-ySize)/2);
    	int x=(int) ((bildschirm.getWidth()-xSize)/2);
		
    	setSize(xSize,ySize);
    	setLocation(x,y);
    }
    
    public KVCenterDialog(String name,JFrame papa)
    {
        this(name,papa,400,400);
        
    }
    
}
