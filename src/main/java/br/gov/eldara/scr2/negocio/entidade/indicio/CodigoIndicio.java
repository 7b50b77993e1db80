/*
 * Defines a fixed set of code constants as instances of this class and exposes them, together with
 * the codes returned by FabricaRegraIndicio.consultaCodigosIndiciosPosProcessamento(), as one
 * sorted list. montarMapaLegado finds the declared constants by reflection and maps constant name
 * to code. obterCodigosLegado turns that map into new instances. values() merges those instances
 * with the FabricaRegraIndicio codes, then sorts and caches the result once. get and valuesString
 * read that cache, and getDescricao falls back to the reflected map.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.scr2.parsing.validacao.cosif.regra.FabricaRegraIndicio;
import br.gov.eldara.scr2.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Equality is Object identity, since equals is not overridden here. The entries built by
 * obterCodigosLegado are new objects, so code comparisons should go through getCodigo rather than
 * ==.
 */
public class CodigoIndicio implements Serializable 
{
    private static final long serialVersionUID = 5107163489142098027L;

	private static final Logger LOG = LoggerFactory.getLogger( CodigoIndicio.class  );
	
    /**
     * Each constant uses the one-argument constructor, so its description equals its code.
     * Declaring another constant of this type adds it to values() through the reflection in
     * montarMapaLegado, with no other change needed.
     */
    public static final CodigoIndicio T01 = new CodigoIndicio("T01");
    public static final CodigoIndicio T02 = new CodigoIndicio("T02");
    public static final CodigoIndicio T03 = new CodigoIndicio("T03");
    public static final CodigoIndicio T04 = new CodigoIndicio("T04");
    public static final CodigoIndicio T05 = new CodigoIndicio("T05");
    public static final CodigoIndicio T06 = new CodigoIndicio("T06");
    public static final CodigoIndicio T07 = new CodigoIndicio("T07");
    public static final CodigoIndicio T08 = new CodigoIndicio("T08");
    public static final CodigoIndicio T09 = new CodigoIndicio("T09");
    public static final CodigoIndicio T10 = new CodigoIndicio("T10");
    
    public static final CodigoIndicio R01 = new CodigoIndicio("R01");
    public static final CodigoIndicio R02 = new CodigoIndicio("R02");
    public static final CodigoIndicio R03 = new CodigoIndicio("R03");
    public static final CodigoIndicio R04 = new CodigoIndicio("R04");
    public static final CodigoIndicio R05 = new CodigoIndicio("R05");
    public static final CodigoIndicio R06 = new CodigoIndicio("R06");
    public static final CodigoIndicio R07 = new CodigoIndicio("R07");
    public static final CodigoIndicio R08 = new CodigoIndicio("R08");
    public static final CodigoIndicio R09 = new CodigoIndicio("R09");
    
    public static final CodigoIndicio M01 = new CodigoIndicio("M01");
    public static final CodigoIndicio M02 = new CodigoIndicio("M02");
    public static final CodigoIndicio M03 = new CodigoIndicio("M03");
    public static final CodigoIndicio M04 = new CodigoIndicio("M04");
    public static final CodigoIndicio M05 = new CodigoIndicio("M05");
    public static final CodigoIndicio M06 = new CodigoIndicio("M06");
    public static final CodigoIndicio M07 = new CodigoIndicio("M07");
    public static final CodigoIndicio M08 = new CodigoIndicio("M08");
    public static final CodigoIndicio M09 = new CodigoIndicio("M09");
    public static final CodigoIndicio M10 = new CodigoIndicio("M10");
    public static final CodigoIndicio M11 = new CodigoIndicio("M11");
    public static final CodigoIndicio M12 = new CodigoIndicio("M12");
    public static final CodigoIndicio M13 = new CodigoIndicio("M13");
    public static final CodigoIndicio M14 = new CodigoIndicio("M14");
    public static final CodigoIndicio M15 = new CodigoIndicio("M15");
    public static final CodigoIndicio M16 = new CodigoIndicio("M16");
    public static final CodigoIndicio M17 = new CodigoIndicio("M17");
    public static final CodigoIndicio M18 = new CodigoIndicio("M18");
    public static final CodigoIndicio M19 = new CodigoIndicio("M19");
    public static final CodigoIndicio M20 = new CodigoIndicio("M20");
    public static final CodigoIndicio M21 = new CodigoIndicio("M21");
    public static final CodigoIndicio M22 = new CodigoIndicio("M22");
    public static final CodigoIndicio M23 = new CodigoIndicio("M23");
    public static final CodigoIndicio M24 = new CodigoIndicio("M24");

    public static final CodigoIndicio MV01 = new CodigoIndicio("MV01");
    public static final CodigoIndicio MV02 = new CodigoIndicio("MV02");
    public static final CodigoIndicio MV03 = new CodigoIndicio("MV03");
    public static final CodigoIndicio MV04 = new CodigoIndicio("MV04");
    public static final CodigoIndicio MV05A = new CodigoIndicio("MV05A");
    public static final CodigoIndicio MV05B = new CodigoIndicio("MV05B");
    public static final CodigoIndicio MV06 = new CodigoIndicio("MV06");
    public static final CodigoIndicio MV08 = new CodigoIndicio("MV08");
    public static final CodigoIndicio MV09 = new CodigoIndicio("MV09");
    public static final CodigoIndicio MV10 = new CodigoIndicio("MV10");
    public static final CodigoIndicio MV11 = new CodigoIndicio("MV11");
    public static final CodigoIndicio MV12 = new CodigoIndicio("MV12");
    public static final CodigoIndicio MV13A = new CodigoIndicio("MV13A");
    public static final CodigoIndicio MV13B = new CodigoIndicio("MV13B");
    public static final CodigoIndicio MV13C = new CodigoIndicio("MV13C");
    public static final CodigoIndicio MV14A = new CodigoIndicio("MV14A");
    public static final CodigoIndicio MV14B = new CodigoIndicio("MV14B");
    public static final CodigoIndicio MV15A = new CodigoIndicio("MV15A");
    
    public static final CodigoIndicio P01 = new CodigoIndicio("P01");
    public static final CodigoIndicio P02 = new CodigoIndicio("P02");
    public static final CodigoIndicio P03 = new CodigoIndicio("P03");
    public static final CodigoIndicio P04 = new CodigoIndicio("P04");
    public static final CodigoIndicio P05A = new CodigoIndicio("P05A");
    public static final CodigoIndicio P05B = new CodigoIndicio("P05B");
    public static final CodigoIndicio P06 = new CodigoIndicio("P06");
    public static final CodigoIndicio P08 = new CodigoIndicio("P08");
    public static final CodigoIndicio P09 = new CodigoIndicio("P09");
    public static final CodigoIndicio P11 = new CodigoIndicio("P11");
    public static final CodigoIndicio P13A = new CodigoIndicio("P13A");
    public static final CodigoIndicio P13B = new CodigoIndicio("P13B");
    
    public static final CodigoIndicio MB01 = new CodigoIndicio("MB01");
    public static final CodigoIndicio MB02 = new CodigoIndicio("MB02");
    public static final CodigoIndicio MB03 = new CodigoIndicio("MB03");
    public static final CodigoIndicio MB04 = new CodigoIndicio("MB04");
    public static final CodigoIndicio MB05A = new CodigoIndicio("MB05A");
    public static final CodigoIndicio MB05B = new CodigoIndicio("MB05B");
    public static final CodigoIndicio MB06 = new CodigoIndicio("MB06");
    public static final CodigoIndicio MB08 = new CodigoIndicio("MB08");
    public static final CodigoIndicio MB09 = new CodigoIndicio("MB09");
    public static final CodigoIndicio MB11 = new CodigoIndicio("MB11");
    public static final CodigoIndicio MB12 = new CodigoIndicio("MB12");
    public static final CodigoIndicio MB13B = new CodigoIndicio("MB13B");
    public static final CodigoIndicio MB13C = new CodigoIndicio("MB13C");
    
    public static final CodigoIndicio Q01 = new CodigoIndicio("Q01");
    public static final CodigoIndicio Q02 = new CodigoIndicio("Q02");
    public static final CodigoIndicio Q03 = new CodigoIndicio("Q03");
    public static final CodigoIndicio Q04 = new CodigoIndicio("Q04");
    
    private String codigo;
    private String descricao;
    
    // Mapa nome da constante -> código, montado por reflexão, e cache da lista
    // completa de indícios.
    private static Map<String, String> mapaLegado; 
    /**
     * Null until the first values() call. After that, the same ArrayList is handed to every
     * caller, so changes a caller makes to it show in later results.
     */
    private static ArrayList<CodigoIndicio> values;
    
    public CodigoIndicio() 
    {
    }
    
    public CodigoIndicio(String codigo) 
    {
    	this.codigo = codigo;
    	this.descricao = codigo;
    }
    
    public CodigoIndicio(String codigo, String descricao) 
    {
    	this.codigo = codigo;
    	this.descricao = descricao;
    }
    
    public String getCodigo() 
    {
    	return this.codigo;
    }
    
    /**
     * A blank description is replaced, and stored on this instance, by the mapaLegado entry for
     * the code. That lookup relies on mapaLegado having been built by obterCodigosLegado or
     * values(). A code with no entry in the map gets null.
     */
    public String getDescricao() 
    {
    	if( StringUtil.isBlank(this.descricao) )
    		this.descricao = mapaLegado.get(this.codigo);
    	
        return descricao;
    }
    
	/**
	 * Runs only once, because later calls see a non-null map. Only fields whose declared type is
	 * exactly CodigoIndicio are read, which here are the static constants, so field.get(null)
	 * needs no instance. For example, MV05A maps to "MV05A". The map is assigned before the loop,
	 * so if a read throws, it stays partly filled and is never rebuilt.
	 */
	private static void  montarMapaLegado() throws IllegalAccessException 
	{
		if( null == mapaLegado ) 
		{
            mapaLegado = new HashMap<String, String>();
			Field[] fields = CodigoIndicio.class.getDeclaredFields();
			for( Field field : fields ) 
			{
				if( field.getType() == CodigoIndicio.class )
					mapaLegado.put(
						field.getName(),
						((CodigoIndicio)field.get(null)).getCodigo()
					);	
			}
		}
	}
    
	/**
	 * Obtém Códigos utilizados pelo Legado.
	 */
	public static List<CodigoIndicio> obterCodigosLegado()
	{
		// Returns fresh instances, one per map entry, with the code from the map value and the
		// constant name as description. The order follows HashMap iteration, so it is unsorted. If
		// montarMapaLegado throws, only the message is logged and whatever the map already holds
		// is returned.
		List<CodigoIndicio> listaCodigosLegado = new ArrayList<CodigoIndicio>();

		// Montando o mapa do legado.
		try {
			montarMapaLegado();
		} catch (IllegalAccessException e) {
			LOG.error( e.getMessage() );
		}

		if ( (null != mapaLegado) && !mapaLegado.isEmpty())
		{
			for (Map.Entry<String, String> entry : mapaLegado.entrySet()) 
				listaCodigosLegado.add( new CodigoIndicio(  
								entry.getKey(), entry.getValue() ) );
		}

		return listaCodigosLegado;
	}
	
	/**
	 * Linear search through values(), which builds the cache on first use. The match is exact and
	 * case-sensitive, so " T01" does not find T01. It returns the first hit in sorted order, or
	 * null when nothing matches, including when the argument is null.
	 */
	public static CodigoIndicio get( String codigoIndicio )
	{
		CodigoIndicio codIndicio = null;
		
		for( CodigoIndicio indicio : CodigoIndicio.values() )
		{
			if( indicio.getCodigo().equals(codigoIndicio) )
			{
				codIndicio = indicio;
				break;
			}
		}
		
		return codIndicio;
	}
	
    /**
     * Lista de todos os indícios definidos. 
     */
    public static synchronized List<CodigoIndicio> values() 
    {
    	try 
        {
    		// Synchronized lazy build: only the first caller fills the list, and every later
    		// caller gets the cached one.
    		if( null == values ) 
            {
                // Assigned before it is filled. If a step below throws, the partial list stays
                // cached and later calls return it without retrying.
                values = new ArrayList<CodigoIndicio>();
                
                List<CodigoIndicio> listaIndiciosCoaf = FabricaRegraIndicio.consultaCodigosIndiciosPosProcessamento();
                List<CodigoIndicio> listaCodigosLegado = obterCodigosLegado();

            	// FabricaRegraIndicio codes go in first and the reflected codes after, with no
            	// duplicates removed. Collections.sort is stable, so for a code present in both
            	// lists, the FabricaRegraIndicio entry stays ahead and is the one get returns.
            	values.addAll( listaIndiciosCoaf );
            	values.addAll( listaCodigosLegado );

        		// Ordenando a List pelo código.
                Collections.sort( values, 
                	new Comparator<CodigoIndicio>() 
            		{
    	    			public int compare(CodigoIndicio o1, CodigoIndicio o2)
    				    {
    	    				// Plain String order, character by character. "M24" sorts before
    	    				// "MB01" because '2' precedes 'B', and "P05A" sorts before "P05B".
    	    				return o1.getCodigo().compareTo(o2.getCodigo());
    				    }
                	}
            	);
            }
    	}
    	catch (Exception e) 
    	{
			// Any failure, including one from FabricaRegraIndicio, is printed, and the list built
			// so far is returned.
			e.printStackTrace();
		}
        
        return values;
    }

    public static List<String> valuesString( )
    {
		List<String> listaString = new ArrayList<String>();
    	try 
        {
        	// This call primes the cache. The loop below calls values() again, which then just
        	// returns the cached list.
        	if( null == values ) CodigoIndicio.values();
        	// Codes are trimmed on the way out and keep the sorted order of values(). If a failure
        	// occurs, the strings gathered so far are returned.
        	for( CodigoIndicio indicio : CodigoIndicio.values() )
    			listaString.add( indicio.getCodigo().trim() );
    	}
    	catch (Exception e) 
    	{
			e.printStackTrace();
		}
 
		return listaString;
    }
    
    @Override
    public String toString()
    {
        // Gives the bare code, so T01 prints as "T01". An instance made with the no-argument
        // constructor gives null.
        return this.codigo;
    }
}
