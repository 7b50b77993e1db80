/*
 * Builds a CliCliente from a 3040 client element and attaches its EclEvolucaoCliente.
 * FabricaEvolucaoCliente3040 builds that evolution from the same attributes with a back-reference
 * to this client, so the client's code and type are already set when the evolution is created.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3040;

import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import org.xml.sax.Attributes;

public final class FabricaCliente3040{
	
	private FabricaCliente3040(){
	}
	
	public static CliCliente criarCliente(DreDocResultante docResultante, Attributes atributos, int remessa, int parteRemessa, int numeroLinha){
		CliCliente cliente = criarClienteComAtributos(atributos);
		cliente.setEvolucaoCliente(FabricaEvolucaoCliente3040.criarEvolucaoCliente(docResultante, cliente, atributos, remessa, parteRemessa, numeroLinha));
		cliente.getEvolucaoCliente().setDocResultante(docResultante);
		return cliente;
	}
	
	private static CliCliente criarClienteComAtributos(Attributes atributos){
		CliCliente cliente = new CliCliente();
		if (atributos != null){
			cliente.setCodigo(atributos.getValue("Cd"));
			cliente.setTipo(TipoCliente.get(atributos.getValue("Tp")));
			// Classification validation is switched on only when attributes are present.
			cliente.setValidaClassificacao(true);
		}
		return cliente;
	}
}
