/*
 * Each constant ties one CodigoRegra to one key string, fixed by the constructor and read back
 * through getCodigoRegra and getChaveMensagem; the enum has no other behaviour. The mapping is
 * many-to-one: several constants share a CodigoRegra (B01, B02, B04, C01, N01 and others), so the
 * code alone does not identify a constant, while the key tells the variants apart. Most keys equal
 * the constant's name(), but several do not, so callers must read the key through getChaveMensagem
 * rather than derive it from name().
 */
package br.gov.eldara.scr2.negocio.enums;

import static br.gov.eldara.scr2.negocio.enums.CodigoRegra.*;

/**
 * Enum que sintetiza as regras de negócio do SCR.
 */
@SuppressWarnings("PMD.TooManyStaticImports")
public enum Mensagem {

	// Mensagens usadas em testes automatizados
	TESTE_ERRO_1(B02, "TESTE_ERRO_1"),
	/**
	 * The test constants share CodigoRegra B02 with other entries such as ARQUIVO_ZIP_INVALIDO,
	 * ERRO_CHECKSUM and MSG_PERDA, so selecting constants by code alone picks these up too.
	 */
	TESTE_ERRO_2(B02, "TESTE_ERRO_2"),
	TESTE_ERRO_3(B02, "TESTE_ERRO_3"),
	TESTE_ERRO_COM_ARGUMENTOS(B02, "TESTE_ERRO_COM_ARGUMENTOS"),
	TESTE_ERRO_SEM_ARGUMENTOS(B02, "TESTE_ERRO_SEM_ARGUMENTOS"),

	REGRA_CONTA_COSIF_WARNING(X10, "REGRA_CONTA_COSIF_WARNING"),

	// Erros do C01
	REGRA_C01_CAMPOS(C01, "REGRA_C01_CAMPOS"),
	/**
	 * All six C01 constants carry the same code, and only the key suffix (CAMPOS, CTRL, PORTE and
	 * so on) separates them.
	 */
	REGRA_C01_CTRL(C01, "REGRA_C01_CTRL"),
	REGRA_C01_CTRL_AGR(C01, "REGRA_C01_CTRL_AGR"),
	REGRA_C01_PORTE(C01, "REGRA_C01_PORTE"),
	REGRA_C01_COM_DET(C01, "REGRA_C01_COM_DET"),
	REGRA_C01_SEM_DET(C01, "REGRA_C01_SEM_DET"),

	// Erros do C03
	REGRA_C03(C03, "REGRA_C03"),

	// Erros do C04
	REGRA_C04(C04, "REGRA_C04"),

	// Erros do C05
	REGRA_C05(C05, "REGRA_C05"),

	// Erros do C06
	REGRA_C06(C06, "REGRA_C06"),

	// Erros do C07
	REGRA_C07(C07, "REGRA_C07"),

	// Erros do C08
	REGRA_C08(C08, "REGRA_C08"),

	// Erros do C09
	REGRA_C09(C09, "REGRA_C09"),

	// Erros do C10
	REGRA_C10_VALOR(C10, "REGRA_C10_VALOR"),
	/**
	 * REGRA_C10_VALOR and REGRA_C10_DATA both map to C10 and differ only by key.
	 */
	REGRA_C10_DATA(C10, "REGRA_C10_DATA"),

	// Erros do C11
	REGRA_C11(C11, "REGRA_C11"),

	// Erros do C13
	REGRA_C13(C13, "REGRA_C13"),

	REGRA_C14(C14, "REGRA_C14"), 
	REGRA_C16(C16, "REGRA_C16"),
	REGRA_C17(C17, "REGRA_C17"),
	REGRA_C18(C18, "REGRA_C18"),
	REGRA_C19(C19, "REGRA_C19"),
	REGRA_C20(C20, "REGRA_C20"),
	REGRA_C21(C21, "REGRA_C21"),
	
	REGRA_C23(C23, "REGRA_C23"),
	REGRA_C24(C24, "REGRA_C24"),
	REGRA_C25(C25, "REGRA_C25"),
	REGRA_C26(C26, "REGRA_C26"),
	REGRA_C27(C27, "REGRA_C27"),
	REGRA_C28(C28, "REGRA_C28"),
	REGRA_C29(C29, "REGRA_C29"),
	REGRA_C30(C30, "REGRA_C30"),
	REGRA_C31(C31, "REGRA_C31"),
	REGRA_C32(C32, "REGRA_C32"),
	REGRA_C33(C33, "REGRA_C33"),
	/**
	 * REGRA_C33_NOVA reuses C33, so C33 belongs to two constants with the keys "REGRA_C33" and
	 * "REGRA_C33_NOVA".
	 */
	REGRA_C33_NOVA(C33, "REGRA_C33_NOVA"),	
	REGRA_C34(C34, "REGRA_C34"),
	REGRA_C35(C35, "REGRA_C35"),
	REGRA_C36(C36, "REGRA_C36"),
	REGRA_C37(C37, "REGRA_C37"),
	REGRA_C38(C38, "REGRA_C38"),
	REGRA_C39(C39, "REGRA_C39"),
	REGRA_C40(C40, "REGRA_C40"),
	REGRA_C41(C41, "REGRA_C41"),
	REGRA_C42(C42, "REGRA_C42"),
	REGRA_C43(C43, "REGRA_C43"),
	REGRA_C44(C44, "REGRA_C44"),
	REGRA_C45(C45, "REGRA_C45"),
	REGRA_C46(C46, "REGRA_C46"),
	REGRA_C47(C47, "REGRA_C47"),
	REGRA_C48(C48, "REGRA_C48"),
	REGRA_C49(C49, "REGRA_C49"),
	REGRA_C50(C50, "REGRA_C50"),
	REGRA_C51(C51, "REGRA_C51"),
	REGRA_C52(C52, "REGRA_C52"),
	REGRA_C53(C53, "REGRA_C53"),
	REGRA_C54(C54, "REGRA_C54"),
	REGRA_C55(C55, "REGRA_C55"),
	REGRA_C56(C56, "REGRA_C56"),
	REGRA_C57(C57, "REGRA_C57"),
	REGRA_C58(C58, "REGRA_C58"),
	REGRA_C59(C59, "REGRA_C59"),
	REGRA_C60(C60, "REGRA_C60"),
	REGRA_C61(C61, "REGRA_C61"),
	REGRA_C62(C62, "REGRA_C62"),
	REGRA_C63(C63, "REGRA_C63"),
	REGRA_C64(C64, "REGRA_C64"),
	REGRA_C65(C65, "REGRA_C65"),
	REGRA_C66(C66, "REGRA_C66"),
	REGRA_C67(C67, "REGRA_C67"),
	REGRA_C68(C68, "REGRA_C68"),
	REGRA_C69(C69, "REGRA_C69"),
	REGRA_C70(C70, "REGRA_C70"),
	REGRA_C71(C71, "REGRA_C71"),
	REGRA_C72(C72, "REGRA_C72"),
	REGRA_C73(C73, "REGRA_C73"),
	REGRA_C74(C74, "REGRA_C74"),
	REGRA_C75(C75, "REGRA_C75"),
	REGRA_C76(C76, "REGRA_C76"),
	REGRA_C77(C77, "REGRA_C77"),
	REGRA_C78(C78, "REGRA_C78"),
	
	REGRA_C79(C79, "REGRA_C79"),
	
	/**
	 * S93 to S99 are declared here, ahead of S01; declaration order, not code number, decides
	 * ordinal() and the order of values(), so moving or inserting a constant shifts the ordinals
	 * of those after it.
	 */
	REGRA_S93(S93, "REGRA_S93"),
	REGRA_S94(S94, "REGRA_S94"),
	REGRA_S95(S95, "REGRA_S95"),
	REGRA_S96(S96, "REGRA_S96"),
	REGRA_S97(S97, "REGRA_S97"),
	REGRA_S98(S98, "REGRA_S98"),
	REGRA_S99(S99, "REGRA_S99"),
	
	REGRA_I15(I15, "REGRA_I15"),

	// Erros do F01
	REGRA_F01(F01, "REGRA_F01"),

	// Erros do F03
	REGRA_F03(F03, "REGRA_F03"),

	// Erros do F04
	REGRA_F04(F04, "REGRA_F04"),

	// Erros do F05
	REGRA_F05(F05, "REGRA_F05"),

	// Erros do S01
	REGRA_S01(S01, "REGRA_S01"),

	// Erros do S02
	REGRA_S02(S02, "REGRA_S02"),

	// Erros do S03
	REGRA_S03(S03, "REGRA_S03"),

	// Erros do S04
	REGRA_S04(S04, "REGRA_S04"),

	// Erros do S05
	REGRA_S05(S05, "REGRA_S05"),

	// Erros do S05_AGR
	REGRA_S05_AGR(S05, "REGRA_S05_AGR"),

	// Erros do S06
	REGRA_S06(S06, "REGRA_S06"),

	// Erros do S06_AGR
	REGRA_S06_AGR(S06, "REGRA_S06_AGR"),

	// Erros do S07
	REGRA_S07(S07, "REGRA_S07"),

	// Erros do S08
	REGRA_S08(S08, "REGRA_S08"),

	// Erros do S09
	REGRA_S09(S09, "REGRA_S09"),

	// Erros do S10
	REGRA_S10_CPF(S10, "REGRA_S10_CPF"),
	/**
	 * The three S10 variants (CPF, CNPJ, CNPJ_EOP) share one code and are told apart only by key.
	 */
	REGRA_S10_CNPJ(S10, "REGRA_S10_CNPJ"),
	REGRA_S10_CNPJ_EOP(S10, "REGRA_S10_CNPJ_EOP"),

	REGRA_S11(S11, "REGRA_S11"),

	REGRA_S12(S12, "REGRA_S12"),

	REGRA_S13(S13, "REGRA_S13"),

	REGRA_S14(S14, "REGRA_S14"),

	REGRA_S15(S15, "REGRA_S15"),

	REGRA_S17(S17, "REGRA_S17"),

	REGRA_S19(S19, "REGRA_S19"),

	REGRA_S20(S20, "REGRA_S20"),

	REGRA_S21(S21, "REGRA_S21"),

	REGRA_S22(S22, "REGRA_S22"),

	REGRA_S23(S23, "REGRA_S23"),

	REGRA_S24(S24, "REGRA_S24"),

	REGRA_S25(S25, "REGRA_S25"),

	REGRA_S26(S26, "REGRA_S26"),

	REGRA_S27(S27, "REGRA_S27"),

	REGRA_S28(S28, "REGRA_S28"),

	REGRA_S29(S29, "REGRA_S29"),

	REGRA_S30(S30, "REGRA_S30"),

	REGRA_S31(S31, "REGRA_S31"),

	REGRA_S32(S32, "REGRA_S32"),

	REGRA_S33(S33, "REGRA_S33"),

	REGRA_S34(S34, "REGRA_S34"),

	REGRA_S36(S36, "REGRA_S36"),

	REGRA_S38(S38, "REGRA_S38"),

	REGRA_S40(S40, "REGRA_S40"),

	REGRA_S41(S41, "REGRA_S41"),

	REGRA_S42(S42, "REGRA_S42"),

	REGRA_S43(S43, "REGRA_S43"),

	REGRA_S44(S44, "REGRA_S44"),

	REGRA_S45(S45, "REGRA_S45"),

	REGRA_S46(S46, "REGRA_S46"),

	REGRA_S47(S47, "REGRA_S47"),

	REGRA_S48(S48, "REGRA_S48"),

	REGRA_S49(S49, "REGRA_S49"),

	REGRA_S50(S50, "REGRA_S50"),

	REGRA_S51(S51, "REGRA_S51"),

	REGRA_S52(S52, "REGRA_S52"),

	REGRA_S53(S53, "REGRA_S53"),

	REGRA_S54(S54, "REGRA_S54"),

	REGRA_S55(S55, "REGRA_S55"),

	REGRA_S56(S56, "REGRA_S56"),

	REGRA_S57(S57, "REGRA_S57"),

	REGRA_S58(S58, "REGRA_S58"),

	REGRA_S59(S59, "REGRA_S59"),

	REGRA_S60(S60, "REGRA_S60"),

	REGRA_S61(S61, "REGRA_S61"),

	REGRA_S62(S62, "REGRA_S62"),

	REGRA_S63(S63, "REGRA_S63"),

	REGRA_S64(S64, "REGRA_S64"),

	REGRA_S65(S65, "REGRA_S65"),

	REGRA_S66(S66, "REGRA_S66"),

	REGRA_S67(S67, "REGRA_S67"),

	REGRA_S68(S68, "REGRA_S68"),

	REGRA_S69(S69, "REGRA_S69"),
	
	/**
	 * The key "REGRA_S69Agr" differs from name() "REGRA_S69AGR" in letter case, so an exact-match
	 * lookup has to use the key as written; the code S69 is shared with REGRA_S69.
	 */
	REGRA_S69AGR(S69, "REGRA_S69Agr"),

	REGRA_S70(S70, "REGRA_S70"),

	REGRA_S71(S71, "REGRA_S71"),

	REGRA_S72(S72, "REGRA_S72"),

	REGRA_S73(S73, "REGRA_S73"),

	REGRA_S74(S74, "REGRA_S74"),

	REGRA_S75(S75, "REGRA_S75"),

	REGRA_S76(S76, "REGRA_S76"),

	REGRA_S78(S78, "REGRA_S78"),

	REGRA_S79(S79, "REGRA_S79"),
	REGRA_S79A(S79A, "REGRA_S79A"),
	REGRA_S79B(S79B, "REGRA_S79B"),
	
	/**
	 * The key "REGRA_S79_SEMANAL" differs from the constant name; S79, S79A, S79B and S79S are
	 * four separate codes, unlike the shared-code groups.
	 */
	REGRA_S79S(S79S, "REGRA_S79_SEMANAL"),

	REGRA_S80(S80, "REGRA_S80"),

	REGRA_S81(S81, "REGRA_S81"),

	REGRA_S82(S82, "REGRA_S82"),
	
	REGRA_S83(S83, "REGRA_S83"),

	REGRA_S84(S84, "REGRA_S84"),

	REGRA_S85(S85, "REGRA_S85"),
	
	REGRA_S86(S86, "REGRA_S86"),
	
	REGRA_S90(S90, "REGRA_S90"),
	
	REGRA_S91(S91, "REGRA_S91"),
	
	REGRA_E01(E01, "REGRA_E01"),
	
	REGRA_E02(E02, "REGRA_E02"),
	
	REGRA_E03(E03, "REGRA_E03"),
	
	// Erros do B23
	REGRA_B23(CodigoRegra.B23, "REGRA_B23"),

	// Erros do A01
	REGRA_A01(A01, "REGRA_A01"),
	
	// Erros do A02
	REGRA_A02(A02, "REGRA_A02"),
	
	// Erros do A03
	REGRA_A03(A03, "REGRA_A03"),
	
	// Erros do A04
	REGRA_A04(A04, "REGRA_A04"),
	
	// Erros do A05
	REGRA_A05(A05, "REGRA_A05"),
	
	// Erros do A06
	REGRA_A06(A06, "REGRA_A06"),
	
	// Erros do A07
	REGRA_A07(A07, "REGRA_A07"),
	
	// Erros do A08
	REGRA_A08(A08, "REGRA_A08"),
	
	// Erros do A09
	REGRA_A09(A09, "REGRA_A09"),
	
	// Erros do A10
	REGRA_A10(A10, "REGRA_A10"),
	
	// Erros do A11
	REGRA_A11(A11, "REGRA_A11"),
	
	// Erros do A12
	REGRA_A12(A12, "REGRA_A12"),
	
	// Erros do A13
	REGRA_A13(A13, "REGRA_A13"),
	
	// Erros do A14
	REGRA_A14(A14, "REGRA_A14"),
	
	// Erros do A15
	REGRA_A15(A15, "REGRA_A15"),
	
	// Erros do I01
	REGRA_I01(I01, "REGRA_I01"),
	
	// Erros do I02
	REGRA_I02(I02, "REGRA_I02"),
	
	// Erros do I03
	REGRA_I03(I03, "REGRA_I03"),
		
	REGRA_S87(S87, "REGRA_S87"),
	REGRA_S88(S88, "REGRA_S88"),
	REGRA_S89(S89, "REGRA_S89"),
	REGRA_S92(S92, "REGRA_S92"),
	
	REGRA_X99(X99, "REGRA_X99"),
	
	// Erros do I04
	REGRA_I04(I04, "REGRA_I04"),
	
	// Erros do I06
	REGRA_I06(I06, "REGRA_I06"),
	
	// Erros do I07
	REGRA_I07(I07, "REGRA_I07"),

	REGRA_I08(I08, "REGRA_I08"),
	
	REGRA_I09(I09, "REGRA_I09"),
	
	REGRA_I10(I10, "REGRA_I10"),
	
	REGRA_I11(I11, "REGRA_I11"),
	
	/**
	 * REGRA_I10_V2 shares code I10 with REGRA_I10, two entries above, and differs from it only by
	 * key.
	 */
	REGRA_I10_V2(I10, "REGRA_I10_V2"),
	
	REGRA_I12(I12, "REGRA_I12"),
	
	REGRA_I13(I13, "REGRA_I13"),
	
	REGRA_I13A(I13A, "REGRA_I13A"),
	
	REGRA_I13B(I13B, "REGRA_I13B"),
	
	REGRA_I14(I14, "REGRA_I14"),

	/**
	 * This constant and the five after it, through ERRO_FATAL_PARSING, are the only entries on
	 * code B01.
	 */
	CABECALHO_INVALIDO(B01, "CABECALHO_INVALIDO"),

	AUTORIZACAO_ENVIO_NAO_PERMITIDO_3045(B01, "AUTORIZACAO_ENVIO_NAO_PERMITIDO_3045"),

	ERRO_PARSING(B01, "ERRO_PARSING"),

	ERRO_PARSING_XML(B01, "ERRO_PARSING_XML"),

	ERRO_PARSING_JSON(B01, "ERRO_PARSING_JSON"),

	ERRO_FATAL_PARSING(B01, "ERRO_FATAL_PARSING"),

	/**
	 * The three ZIP variants share B02 with the test entries, ERRO_CHECKSUM and MSG_PERDA.
	 */
	ARQUIVO_ZIP_INVALIDO(B02, "ARQUIVO_ZIP_INVALIDO"),

	ARQUIVO_ZIP_INVALIDO_3045(B02, "ARQUIVO_ZIP_INVALIDO_3045"),

	ARQUIVO_ZIP_INVALIDO_306X(B02, "ARQUIVO_ZIP_INVALIDO_306X"),
	
	// Constantes com o mesmo nome de um CodigoRegra precisam do nome qualificado
	B03(CodigoRegra.B03, "B03"),	
	
	/**
	 * B04 is the first of four constants on CodigoRegra.B04; B04_3045, B04_3055 and B04_3026
	 * follow later with their own keys.
	 */
	B04(CodigoRegra.B04, "B04"), 
	
	B50(CodigoRegra.B50, "B50"),
	
	B05(CodigoRegra.B05, "B05"),
	
	B07(CodigoRegra.B07, "B07"),

	B11(CodigoRegra.B11, "B11"),

	B13(CodigoRegra.B13, "B13"),

	B13S(CodigoRegra.B13S, "B13S"),
	
	B14(CodigoRegra.B14, "B14"),	

	B15(CodigoRegra.B15, "B15"),
	
	B15S(CodigoRegra.B15S, "B15S"),

	B16(CodigoRegra.B16, "B16"),
	
	B17(CodigoRegra.B17, "B17"),

	B20(CodigoRegra.B20, "B20"),
	
	B21(CodigoRegra.B21, "B21"),
	
	B22(CodigoRegra.B22, "B22"),
	
	B23(CodigoRegra.B23, "B23"),
	
	B52(CodigoRegra.B52, "B52"),
				
	/**
	 * For X11 to X15 the key is the code text, for example "X11", not the constant name.
	 */
	VALIDACAO_DATABASE_MES_MENOR_ATUAL(X11, "X11"),
	
	VALIDACAO_DATABASE_TRIMESTRAL(X12, "X12"),
	
	VALIDACAO_IDENT_AD(X13, "X13"),
	
	VALIDACAO_DIVIDAS_PAGAS(X14, "X14"),
	
	VALIDACAO_DIGITO_VERIF(X15, "X15"),
	
	/**
	 * B06 can stay unqualified because no Mensagem constant is named B06; the two B06 entries
	 * differ only by the MENOR or MAIOR key.
	 */
	REGRA_VALIDACAO_REMESSA_MENOR(B06, "REGRA_VALIDACAO_REMESSA_MENOR"),

	REGRA_VALIDACAO_REMESSA_MAIOR(B06, "REGRA_VALIDACAO_REMESSA_MAIOR"),
	
	/**
	 * Written as CodigoRegra.B07 because inside this enum the Mensagem constant B07 hides the
	 * statically imported one, so a bare B07 would name a Mensagem and not match the CodigoRegra
	 * parameter. Together with Mensagem.B07, four constants use this code.
	 */
	REGRA_VALIDACAO_REMESSA_DUPLICADA(CodigoRegra.B07, "REGRA_VALIDACAO_REMESSA_DUPLICADA"),
	
	REGRA_VALIDACAO_REMESSA_DUPLICIDADE_FIM(CodigoRegra.B07, "REGRA_VALIDACAO_REMESSA_DUPLICIDADE_FIM"),
	
	REGRA_VALIDACAO_REMESSA_FIM_REMESSA(CodigoRegra.B07, "REGRA_VALIDACAO_REMESSA_FIM_REMESSA"),
	
	ERRO_CHECKSUM(B02, "ERRO_CHECKSUM"),	
	
	REJEICAO_REMESSA_POR_ERRO_EM_ARQUIVO(B08, "REJEICAO_REMESSA_POR_ERRO_EM_ARQUIVO"),
	
	NUMERO_MAX_ERROS(B09, "NUMERO_MAX_ERROS"),
	
	NUMERO_MAX_AVISOS(B10, "NUMERO_MAX_AVISOS"),
	
	REGRA_3045(X03, "REGRA_3045"),
	
	/**
	 * REGRA_3055 carries the code S89 and the key "REGRA_S89", both equal to REGRA_S89's, so both
	 * getters return the same values for the two constants, though == and equals still tell them
	 * apart.
	 */
	REGRA_3055(S89, "REGRA_S89"),
	
	/**
	 * The key "REGRA_S99_3055" and the code S99_3055 both differ from the constant name.
	 */
	REGRA_3055_FORMACAOIPOC(S99_3055, "REGRA_S99_3055"),
	
	REGRA_S93_SEMANAL(S93_SEMANAL, "REGRA_S93_SEMANAL"),
	
	REGRA_N01_3045(N01, "N01_3045"),
	
	/**
	 * This is the second of three N01 constants, after REGRA_N01_3045 and before REGRA_N01_3026;
	 * N02 is likewise shared by REJEICAO_INDICIO_DECURSO and REGRA_N02_3026.
	 */
	REJEICAO_INDICIO(N01, "REJEICAO_INDICIO"),
	
	REJEICAO_INDICIO_DECURSO(N02, "REJEICAO_INDICIO_DECURSO"),
	
	B04_3045(CodigoRegra.B04, "B04_3045"),
	
	B04_3055(CodigoRegra.B04, "B04_3055"),
    
	/**
	 * B12 can stay unqualified because no Mensagem constant is named B12.
	 */
	B12_3055(B12, "B12_3055"), 
	
	REGRA_N01_3026(N01, "N01_3026"),
		
	REGRA_N02_3026(N02, "N02_3026"),
	
    /**
     * The two N03 constants are split only by the CPF and CNPJ keys.
     */
    REGRA_N03_3026_CPF(N03, "N03_3026_CPF"), 
	
	REGRA_N03_3026_CNPJ(N03, "N03_3026_CNPJ"), 
	
	B04_3026(CodigoRegra.B04, "B04_3026"),
	
	/**
	 * The keys H01 to H13 drop the REGRA_ prefix that the constant names carry.
	 */
	REGRA_H01(H01, "H01"),
	
	REGRA_H02(H02, "H02"),
	
	REGRA_H03(H03, "H03"),
	
	REGRA_H04(H04, "H04"),
	
	REGRA_H05(H05, "H05"),
	
	REGRA_H06(H06, "H06"),
	
	REGRA_H07(H07, "H07"),
	
	REGRA_H08(H08, "H08"),
	
	REGRA_H09(H09, "H09"),
	
	REGRA_H10(H10, "H10"),
	
	REGRA_H11(H11, "H11"),
	
	REGRA_H12(H12, "H12"),
	
	REGRA_H13(H13, "H13"),

	VALIDADOR_IF(X01, "VALIDADOR_IF"),
	
	/**
	 * The semicolon closes the list of constants and must come before the fields and the
	 * constructor; MSG_PERDA is one more B02 entry.
	 */
	MSG_PERDA(B02, "MSG_PERDA");

	/**
	 * Assigned only in the constructor, and nothing in this enum reassigns it.
	 */
	private CodigoRegra regra;

	/**
	 * The key as passed by each entry; it can differ from name(), as the X11 to X15, H and N
	 * entries show.
	 */
	private String chaveMensagem;

	/**
	 * Enum constructors are implicitly private, so only the entries above create instances;
	 * neither argument is checked for null.
	 */
	Mensagem(CodigoRegra regra, String chaveMensagem) {
		this.regra = regra;
		this.chaveMensagem = chaveMensagem;
	}

	/**
	 * Because codes repeat, a reverse search over values() for a given CodigoRegra can match
	 * several constants, for example four for B04.
	 */
	public CodigoRegra getCodigoRegra() {
		return regra;
	}
	
	/**
	 * Returns the key exactly as given in the constructor; this is the string to use rather than
	 * name().
	 */
	public String getChaveMensagem() {
		return chaveMensagem;
	}

}
