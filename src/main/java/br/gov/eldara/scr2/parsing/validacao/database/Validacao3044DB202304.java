/*
 * Assembles the validators for one layout of document 3044: each criar method creates a Validador
 * for one entity type and registers the rule objects that should run on it. The aggregate
 * validator is built on its first request and then kept in a field, so later calls on the same
 * instance get the same object. The other methods that return a validator create a fresh one on
 * each call. The client and received-file validators get no rules here, and the aggregated-item
 * method returns null.
 */
package br.gov.eldara.scr2.parsing.validacao.database;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.Cabecalho;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;
import br.gov.eldara.scr2.parsing.validacao.FabricaValidador3044Interface;
import br.gov.eldara.scr2.parsing.validacao.Validador;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA04;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA06;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA09;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA10;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA13;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraA14;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraC01Agr;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS69Agr;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraS93_Semanal;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraT01;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraT01Concessao;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraT02;

public class Validacao3044DB202304 implements FabricaValidador3044Interface 
{
	/**
	 * Null until criarValidadorAgregado first runs; after that it holds the one aggregate
	 * validator this instance hands out.
	 */
	private Validador<AbstractAgregado> validadorAgregado;


	@Override
	public Validador<AbstractAgregado> criarValidadorAgregado() 
	{
		// The eight rules are registered only on the first call, so they are not added twice.
		// Because the same object is returned every time, any rule a caller adds to it reaches
		// every later caller as well.
		if( validadorAgregado == null )
		{
			validadorAgregado = new Validador<AbstractAgregado>();

			validadorAgregado.adicionarRegra(new RegraA04());
			validadorAgregado.adicionarRegra(new RegraA06());
			validadorAgregado.adicionarRegra(new RegraA09());		
			validadorAgregado.adicionarRegra(new RegraA10());		
			// RegraA13, RegraA14 and RegraS69Agr receive true in their constructors, unlike the
			// other rules; what that flag selects is defined in those rule classes.
			validadorAgregado.adicionarRegra(new RegraA13(true));
			validadorAgregado.adicionarRegra(new RegraA14(true));
			validadorAgregado.adicionarRegra(new RegraC01Agr());
			validadorAgregado.adicionarRegra(new RegraS69Agr(true));			
		}
		return validadorAgregado;
	}

	public Validador<CliCliente> criarValidadorCliente() 
	{
		// Client records get no rules from this factory, and a new validator is created on each
		// call.
		Validador<CliCliente> validador = new Validador<CliCliente>();
		return validador;
	}


	public Validador<ItemOperacao> criarValidadorEvolucaoOperacao() 
	{
		Validador<ItemOperacao> validador = new Validador<ItemOperacao>();
	
		validador.adicionarRegra(new RegraS93_Semanal());
		return validador;
	}


	@Override
	public Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido() 
	{
		Validador<AqrArquivoRecebido> validadorArquivo = new Validador<AqrArquivoRecebido>();
		
		return validadorArquivo;
	}


	@Override
	public Validador<ItemAgregado> criarValidadorAgreg() 
	{
		// Returns null instead of a validator, so a caller must check the result before validating
		// with it.
		return null;
	}

	public Validador<ItemPagamento> criarValidadorEvolucaoPagamento() 
	{
		Validador<ItemPagamento> validador = new Validador<ItemPagamento>();
		validador.adicionarRegra(new RegraT01());
		return validador;
	}



	@Override
	public Validador<ItemConcessao> criarValidadorConcessao()
	{
		Validador<ItemConcessao> validador = new Validador<ItemConcessao>();
		validador.adicionarRegra(new RegraT01Concessao());
		return validador;
	}
	
	
	@Override
	public Validador<Cabecalho> criarValidadorCabecalho()
	{
		Validador<Cabecalho> validador = new Validador<Cabecalho>();	
		validador.adicionarRegra(new RegraT02());
		return validador;
	}
	
}
