import java.io.IOException;
import java.util.Vector;

/**
 * Main class, generating state graph, finding solution (shortest path).
 */

public class CannMiss {

/**
 * Each slot is 0 for left bank or 1 for right bank. Slot 0 is the boat, slots 1..missNum are
 * missionaries, and the rest are cannibals.
 */
static int[] state;
static int popTotal, cursor, cannNum, missNum, 
					boatSize, totalArrangements;

static Node[] stateGraph;
static Vector validStates, deleteIndex;

static int validStateNum = 0;

static int startState, endState, startSol, endSol;


    public static void main(String[] args) throws IOException {
    	/*set controlling flag*/
    	int pathFound = 0;
    	/*initialize the program*/
        initstates();
        
        /*Parse command line arguments.*/
        for (int i = 0; i<args.length; i++) {
        	// A repeated flag overrides earlier values and the defaults from initstates.
        	if ( args[i].equals("-c") ) {
        		cannNum = Integer.parseInt( args[i+1] );
        	}
        	else if ( args[i].equals("-m") ) {
        		missNum = Integer.parseInt( args[i+1] );        		
        	}
        	else if ( args[i].equals("-b") ) {
        		boatSize = Integer.parseInt( args[i+1] );        		
        	}
        }
        
        /*No solution if cannibals outnumber missionaries, or the boat holds nobody*/
        if ( (missNum > 0 && cannNum > missNum) || boatSize == 0 ) {
        	// This is reached only when missionaries exist, since with zero missionaries any
        	// number of cannibals is allowed.
        	System.out.println("Such problem is not solvable given the assignment specifications.");
			System.exit(1);    
        }
        
        /*
         *Define the state's components 
         *There are 2^( cannNum + missNum + 1 ) arrangements
         */
    	popTotal = cannNum + missNum +1;
    	state = new int[popTotal];
    	// One bit per person plus the boat, e.g. 3 cannibals and 3 missionaries give popTotal 7
    	// and 128 arrangements.
    	totalArrangements  = 1<<popTotal;
    	
    	/*Implement states´Graph*/
        stateGraph = new Node[totalArrangements];
        validStates = new Vector();        
        // Slot 0 varies slowest, so stateGraph[0] is everyone left with the boat left, and the
        // last entry is everyone right.
        combination(0);
    
    	/*Obtain the state's first and end index*/
    	startState = 0;
    	endState = totalArrangements-1;
    
    	/*Filter the invalid states*/
		int leftMiss=0, rightMiss=0, leftCann=0, rightCann=0, flag;
    	for (int i = 0; i < totalArrangements; i++) {
    		leftMiss = stateGraph[i].leftMiss;
    		leftCann = stateGraph[i].leftCann;
    		rightMiss = stateGraph[i].rightMiss;
    		rightCann= stateGraph[i].rightCann;
    		int leftPop = leftMiss + leftCann;
    		int rightPop = rightMiss + rightCann;
    		
    		
    	
    	    /*The boat and one side bank should be on the same river bank, and it is necessary for one side bank, both component are not zero
    		 *No cannibal problem exists for the other side bank. Obvious, the boat can not move shuttle between one side bank 
    		 *and 'no-side' bank
            */
			if ( !( ( stateGraph[i].leftBoat == 1 && leftPop > 0 
					|| stateGraph[i].rightBoat == 1 && rightPop > 0 ) 
					&& ( stateGraph[i].leftMiss == missNum || stateGraph[i].rightMiss == missNum 
							|| (stateGraph[i].leftCann <= stateGraph[i].leftMiss 
								&& stateGraph[i].rightCann <= stateGraph[i].rightMiss ) ) ) ) {
					// Dropped states never enter validStates, so the all-right state survives only
					// with the boat on the right.
					continue;
			}

			/*Determine one solution state should appear once only, they are identical*/
    		if (!validStates.isEmpty()) {
    			int size = validStates.size();
				flag = 0;
				
				// Arrangements that differ only in which individuals stand where share counts. The
				// first one kept wins, so stateGraph[0] stays at validStates[0].
				for (int j = 0; j < size; j++) {
					Node tempNode = (Node) validStates.get(j); 

					if (tempNode.leftMiss == stateGraph[i].leftMiss 
						&& tempNode.leftCann == stateGraph[i].leftCann 
						&& tempNode.leftBoat == stateGraph[i].leftBoat) {
						flag = 1;
						break;    					
					}    				
				}
    			
				/*Remember one valid solution state*/    			  
    			if (flag == 0) {
    				validStates.add(stateGraph[i]);
    				validStateNum ++;     				
    			}  
    		}
    		else {
   				validStates.add(stateGraph[i]);
				validStateNum ++;   			
    		}
		}
    	
    	int solSize = validStates.size();
    	// This relies on the all-left start state passing the filter and being added first.
    	startSol = 0;
    	endSol = validStates.size()-1;
    	
    	/*Connect states that are one boat crossing apart*/
    	for (int i = 0; i < endSol; i++) {
    		Node ptr1 = (Node) validStates.get(i);
    		
			// Each pair is examined once, so a valid crossing is linked in both directions below.
			for (int j = i+1; j < endSol+1; j++) {
				Node ptr2 = (Node) validStates.get(j);
	    		int diffLeftCann = Math.abs( ptr1.leftCann - ptr2.leftCann );
	    		int diffLeftMiss = Math.abs( ptr1.leftMiss - ptr2.leftMiss );
	    		int diffBoat = Math.abs( ptr1.leftBoat - ptr2.leftBoat );    	
	    		// A move carries 1..boatSize people and switches the boat's bank. When both kinds
	    		// board, cannibals may not outnumber missionaries, e.g. 2 C with 1 M is rejected.
	    		int diffTotal = diffLeftCann + diffLeftMiss;
	    		
	    		/*Neighbors should satisfy following requirements.*/
	    		if ( ( diffTotal > boatSize ) || ( diffTotal <= 0 ) || diffBoat != 1 
	    				|| (	diffLeftCann !=0 && diffLeftMiss != 0  
	    					&& diffLeftCann > diffLeftMiss ) )
	    			continue;
					
				/*Organize all nodes´relation (neighbor) to build a graph*/
	    		if (ptr1.leftBoat == 1) {
	    			// People must leave ptr1's boat bank. No count there may rise and its total
	    			// must fall.
	    			if ( ptr1.leftCann + ptr1.leftMiss - (ptr2.leftCann + ptr2.leftMiss) > 0 
	    				&& ptr1.leftCann >= ptr2.leftCann && ptr1.leftMiss >= ptr2.leftMiss ) {
		    			ptr1.neighbors.add(ptr2);
		    			ptr2.neighbors.add(ptr1);
					}
	    		}
	    		else if ( ptr1.rightCann + ptr1.rightMiss - (ptr2.rightCann + ptr2.rightMiss) > 0 
	    				&& ptr1.rightCann >= ptr2.rightCann && ptr1.rightMiss >= ptr2.rightMiss ) {
	    			ptr1.neighbors.add(ptr2);
	    			ptr2.neighbors.add(ptr1);
	    		}
				}
    	}
    	
    	/*Use BFS algorithm to find the solution*/
    	Queue queue = new Queue(solSize);
		// solSize is enough capacity because a node is coloured when enqueued, so it enters at
		// most once.
		queue.enqueue( (Node) validStates.get(startSol) );

    	Tree searchTree = new Tree();
    	
		searchTree.root = (Node) validStates.get(startSol);
		searchTree.cursor = searchTree.root;
		Node sol = searchTree.root;
    	
    	while ( !queue.isEmpty() ) {
    		Node current = queue.dequeue();
    		// Colour 0 is unseen, 1 is queued and 2 is expanded.
    		current.color = 1;
    		searchTree.cursor = current;
    		 int nbSize = current.neighbors.size();
    		for (int j = 0; j < nbSize; j++) {
    			Node next = (Node) current.neighbors.get(j);
    			if (next.color == 0) {
    				queue.enqueue(next);
					next.color = 1;
					searchTree.cursor.children.add(next);
					next.parent = searchTree.cursor;
					// The goal is tested on enqueue, and BFS order makes its path the fewest
					// crossings. The boat side needs no check, as only the boat-right version
					// survived filtering.
					if ( next.rightMiss == missNum && next.rightCann == cannNum ) {
						sol = next;
						 pathFound = 1;						
						 break; 					
					}    				
				}    			    		
			}
    		if (pathFound == 1)
				 break;
    		current.color = 2;
		}

    	    	
		if (pathFound == 0) {
			System.out.println("Such problem is not solvable given the assignment specifications.");
			System.exit(1);
		}
			    	
		/*Print solution ladder*/
		System.out.println("***Solution: ***");
		System.out.println("B=Boat waiting on current river bank.");
		System.out.println("");

		// Parent links run from the goal back to the start, so states print in reverse order, goal
		// first.
		Node ptr = sol;
		
		while ( ptr.parent != null ) {
			ptr.print();
			int totalDiffCannMiss;
			// The boat load is the change in left-bank counts, e.g. leftCann 0 here and 2 in the
			// parent means 2 C crossed.
			int boatCann = Math.abs( ptr.leftCann - ptr.parent.leftCann );
			int boatMiss = Math.abs( ptr.leftMiss - ptr.parent.leftMiss);
			totalDiffCannMiss = boatCann + boatMiss;
			if (ptr.leftBoat == 1)
				System.out.println("\tMoving " + totalDiffCannMiss + " people" + " from left to right bank: " 
					+ boatCann + " C and " + boatMiss + " M.");
				else
					System.out.println("\tMoving " + totalDiffCannMiss + " people" + " from right to left bank: " 
						+ boatCann + " C and " + boatMiss + " M.");				
			
			if (ptr.leftBoat == 1) {
				// These are the bank counts once the boat has left ptr's bank with its load.
				int leftMissLeft = ptr.leftMiss - boatMiss;
				int leftCannLeft = ptr.leftCann - boatCann;
				System.out.print("Left river bank: M=" + leftMissLeft + ", C=" + leftCannLeft);
				System.out.print("    ---- Boat: M=" + boatMiss + ", C=" + boatCann + " ----    ");
				System.out.println("Right river bank: M=" + ptr.rightMiss + ", C=" + ptr.rightCann);
				System.out.println("");
			}
			else {
				int rightMissLeft = ptr.rightMiss - boatMiss;
				int rightCannLeft = ptr.rightCann - boatCann;
				System.out.print("Left river bank: M=" + ptr.leftMiss + ", C=" + ptr.leftCann);
				System.out.print("    ---- Boat: M=" + boatMiss + ", C=" + boatCann + " ----    ");
				System.out.println("Right river bank: M=" + rightMissLeft + ", C=" + rightCannLeft);
				System.out.println("");
			}
			
			ptr = ptr.parent;
    	}
		ptr.print();
    }

	/**
	 * The approach is used for initializing states when they are reloaded
	 */
	public static void initstates(){
		cursor = 0;
		// These defaults apply when no flag is given. popTotal is recomputed after parsing.
		cannNum = 3;
		missNum = 3;
		popTotal = 7;
		boatSize = 2;
		totalArrangements = 0;
		
		startState = 0;
		endState = 0;
	}

	/**
	 * Obtain and store each component for one state.
	 * @param index index of the component being assigned
	 */
	public static void combination(int index) {
 		// The last slot completes an arrangement, so two nodes are stored per call and cursor is
 		// the next free stateGraph index.
 		if ( index == popTotal-1 ) {
 			
			state[index] = 0;
			stateGraph[cursor] = new Node( state, missNum );
			cursor ++;
 			
			state[index] = 1;
			stateGraph[cursor] = new Node( state, missNum );
			cursor ++;			 			
 		}
		else {	
 			state[index] = 0;			
 			combination(index+1);
			state[index] = 1;			
			combination(index+1);
 		}
	}
	
}
