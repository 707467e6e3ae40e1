package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.AbstractSearchCriteria;
import com.garsaza.transformer.scheduling.OrderCriteria;

import java.io.File;
import java.util.ArrayList;

/**
 * This class has list of operations for
 * searching and sorting
 * 
 *
 */
public class FilterBean extends Transferable{
	
	/**
	 * criterias
	 */
	private ArrayList criterias = null;
	/**
	 * Both lists stay null until their first add or set. Getters and marshal can therefore pass
	 * null on.
	 */
	private ArrayList listOrder = null;

	/**
	 * adds an search criteria to list
	 * @param criteria
	 */
	public void addSearchCriteria(AbstractSearchCriteria criteria){
		if(criterias== null){
			// Sizes 5 and 10 are only initial capacities. Either list still grows without limit.
			criterias = new ArrayList(5);
		}
		criterias.add(criteria);
	}
	
	/**
	 * adds an order criteria to list
	 * @param criteria
	 */
	public void addOrderCriteria(OrderCriteria criteria){
		if(listOrder == null){
			listOrder = new ArrayList(10);
		}
		listOrder.add(criteria);
	}
	
	/**
	 * gets back criteria for column name.. the first matching search criteria added will be returned.
	 * @param column
	 * @return AbstractSearchCriteria
	 */
	public AbstractSearchCriteria getCriteria(String column){
		// Returns null when no criteria were added or no column matches. Matching ignores case,
		// and the first one added wins. For example, "NAME" finds a criterion added for "name".
		AbstractSearchCriteria criteria = null;
		if(criterias==null)return criteria;
		int size = criterias.size();
		for(int i = 0; i <size; i ++){
			AbstractSearchCriteria obj = (AbstractSearchCriteria)criterias.get(i);
			if(obj.getColumn().equalsIgnoreCase(column)){
				criteria = obj;				
				break;
			}
		}
		return criteria;
	}
	

	/**
	 * @return the criterias
	 */
	public ArrayList getCriterias() {
		return criterias;
	}
	/**
	 * @param criterias the criterias to set
	 */
	public void setCriterias(ArrayList criterias) {
		this.criterias = criterias;
	}
	/**
	 * @return the listOrder
	 */
	public ArrayList getListOrder() {
		return listOrder;
	}
	/**
	 * @param listOrder the listOrder to set
	 */
	public void setListOrder(ArrayList listOrder) {
		this.listOrder = listOrder;
	}
	
	public void marshal(TRCP trcp)throws Exception{
		super.marshal(trcp);
		// Criteria are sent before order, and unmarshal must read them in the same order.
		trcp.sendArrayList(criterias);
		trcp.sendArrayList(listOrder);
	}
	
	public void unmarshal(TRCP trcp, File destDir)throws Exception{
		super.unmarshal(trcp, destDir);
		criterias = trcp.receiveArrayList(destDir);
		listOrder = trcp.receiveArrayList(destDir);
	}
	
}
