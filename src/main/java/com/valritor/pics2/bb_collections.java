package com.valritor.pics2;

class bb_collections{
	static c_DefaultComparator g_DEFAULT_COMPARATOR=new c_DefaultComparator().m_DefaultComparator_new();
	/**
	 * Sorts t_arr from t_left to t_right inclusive, low to high, or high to low when t_reverse.
	 */
	public static void g_QuickSort(Object[] t_arr,int t_left,int t_right,c_IComparator t_comp,boolean t_reverse){
		while(t_left<t_right){
			Object t_pivot=t_arr[(t_left+t_right)>>>1];
			int t_i=t_left;
			int t_j=t_right;
			while(t_i<=t_j){
				if(t_reverse){
					while(t_comp.p_Compare3(t_arr[t_i],t_pivot)>0){
						t_i+=1;
					}
					while(t_comp.p_Compare3(t_arr[t_j],t_pivot)<0){
						t_j-=1;
					}
				}else{
					while(t_comp.p_Compare3(t_arr[t_i],t_pivot)<0){
						t_i+=1;
					}
					while(t_comp.p_Compare3(t_arr[t_j],t_pivot)>0){
						t_j-=1;
					}
				}
				if(t_i<=t_j){
					Object t_tmp=t_arr[t_i];
					t_arr[t_i]=t_arr[t_j];
					t_arr[t_j]=t_tmp;
					t_i+=1;
					t_j-=1;
				}
			}
			// Recurse into the smaller part and loop on the larger one.
			if(t_j-t_left<t_right-t_i){
				g_QuickSort(t_arr,t_left,t_j,t_comp,t_reverse);
				t_left=t_i;
			}else{
				g_QuickSort(t_arr,t_i,t_right,t_comp,t_reverse);
				t_right=t_j;
			}
		}
	}
}
