package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;

import java.util.Collection;

/**
 * Naturezas de operação e características especiais
 *
 */
public class NaturezasCaracteristicas {
	
	
	/**
	 * Both collections are stored by reference. The final fields stop reassignment but not changes
	 * to their contents through the getters.
	 */
	private final Collection<NaturezaOperacao> naturezas;
	
	private final Collection<CaracteristicaEspecial> caracteristicas;
		
	
	/**
	 * Agrupa naturezas de operação e características especiais.
	 * @param naturezas a coleção de naturezas
	 * @param caracteristicas a coleção de caracteristicas
	 */
	public NaturezasCaracteristicas(Collection<NaturezaOperacao> naturezas,
			Collection<CaracteristicaEspecial> caracteristicas) {
		
		this.naturezas = naturezas;
		this.caracteristicas = caracteristicas;
	}


	public Collection<NaturezaOperacao> getNaturezas() {
		return naturezas;
	}


	public Collection<CaracteristicaEspecial> getCaracteristicas() {
		return caracteristicas;
	}


}
